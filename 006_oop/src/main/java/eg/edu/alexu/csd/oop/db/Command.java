package eg.edu.alexu.csd.oop.db;

/**
 * Implementations receive one SQL statement in one of the forms listed on syntaxParse and answer
 * true or false.
 */
public interface Command {

	/**
	 * CREATE TABLE <table name> (Attributes)
	 * INSERT INTO <table name> VALUES (Values)
	 * Delete from <Table name>  Where (<Attribute name> <operator> <Value>)
	 * Select <attributes>(*,id,Name) from <Table name> Where (<Attribute name> <operator> <Value>)
	 * Update <table name> set(<Attribute name>,...=<Value>,...) Where (<Attribute name> <operator> <Value>)/Condition
	 * <operator> (!,=,<,>)
	 * <Attribute name> can be many as you wish till Where clause
	 * DROP TABLE <Table name>
	 * @param SQL
	 * @return boolean
	 */
	boolean syntaxParse(String SQL);
}
