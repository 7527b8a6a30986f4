/*
 * Maps each database to a folder under a relative "data" directory and each table to a
 * "<name>.xml" file inside that folder, following the path pattern data/<db>/<table>.xml. It also
 * rebuilds in-memory DBContainer objects from those files. The constructor creates "data" first
 * because File.listFiles returns null for a missing directory, and the loading and lookup methods
 * iterate over that result directly. loadAllDBs and loadDB pass every file in a database folder to
 * the shared XMLParser and add each returned Table to the container. Name lookups in dbExists and
 * loadDB ignore case, while creation and deletion use the name exactly as given.
 */
package eg.edu.alexu.csd.oop.db.cs03.Model;

import eg.edu.alexu.csd.oop.db.cs03.Model.DBObjects.DBContainer;
import eg.edu.alexu.csd.oop.db.cs03.Model.DBObjects.Table;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DirectoryHandler {

	/**
	 * Relative path, so each getAbsolutePath call resolves it against the process working
	 * directory.
	 */
	File mainDirectory;
	XMLParser xmlParser;
	
	public DirectoryHandler() {
		mainDirectory = new File("data");
		System.out.println("ex? "+mainDirectory.exists());
		mainDirectory.mkdirs();
		xmlParser = new XMLParser();
	}
	
	public void deleteDatabase(String _name) {
		File dir = new File(mainDirectory.getAbsolutePath()
				+ System.getProperty("file.separator") + _name);
		deleteDir(dir);
	}
	
	 /**
	  * Deletes depth-first, because File.delete fails on a directory that still has contents.
	  */
	 private void deleteDir(File _dir) {
	    File[] files = _dir.listFiles();
	    if(files!=null) { //null if not a directory or on I/O error
	    	for(File f: files) {
	    	      if(f.isDirectory()) {
	    	        deleteDir(f);
	    	      } else {
	    	        f.delete();
	    	      }
	    	    }
	    	}
	        // Runs even when listFiles returned null, so a plain file with this name is removed
	        // too; a missing path is left alone.
	        _dir.delete();
	 }
	
	 public String getPathOf(String _dbName) {
		 File dataFile = new File(mainDirectory.getAbsolutePath()
					+ System.getProperty("file.separator") + _dbName);
		 return dataFile.getAbsolutePath();
	 }
	 
	/**
	 * Example: table "users" in database "school" gives <absolute data path>/school/users.xml.
	 */
	public String getPathOf(String _tableName, String _dbName) {
		File tableFile = new File(mainDirectory.getAbsolutePath()
				+ System.getProperty("file.separator") + _dbName
				+ System.getProperty("file.separator") + _tableName + ".xml");
		return tableFile.getAbsolutePath();
	}
	
	public void createDatabase(String _name) {
		File dataFile = new File(mainDirectory.getAbsolutePath()
				+ System.getProperty("file.separator") + _name);
		System.out.println("de? " + dataFile.exists());
		dataFile.mkdirs();
	}
	
	public void createTable(String _name, String _dbName) {
		File table = new File(mainDirectory.getAbsolutePath()
				+ System.getProperty("file.separator") + _dbName
				+ System.getProperty("file.separator") + _name + ".xml");
		try {
			// createNewFile returns false and leaves an existing file untouched; an IOException,
			// such as one from a missing database folder, is only printed.
			table.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void deleteTable(String _name, String _dbName) {
		File table = new File(mainDirectory.getAbsolutePath()
				+ System.getProperty("file.separator") + _dbName
				+ System.getProperty("file.separator") + _name + ".xml");
		table.delete();
	}
	
	/**
	 * Every folder directly under "data" is read as a database, and every entry inside it as a
	 * table XML file.
	 */
	public ArrayList<DBContainer> loadAllDBs() {
		ArrayList<DBContainer> allDBs = new ArrayList<DBContainer>();
		for (File dbFile : mainDirectory.listFiles()) {
			if (!dbFile.isDirectory()) {
				continue;
			}
			System.out.println(dbFile.getAbsolutePath());
			DBContainer dbObj = new DBContainer(dbFile.getName());
			// Every entry is handed to the parser, whatever its name or type.
			for (File tableFile : dbFile.listFiles()) {
				System.out.println(tableFile.getAbsolutePath());
				Table tableObj = xmlParser.loadTableFromXML(tableFile.getAbsolutePath());
				dbObj.getTables().add(tableObj);
			}
			allDBs.add(dbObj);
		}
		return allDBs;
	}
	
	public boolean dbExists(String _name) {
		System.out.println(_name);
		// Any entry matches, plain files included, unlike loadAllDBs, which skips entries that are
		// not directories.
		for (File dir : mainDirectory.listFiles()) {
			System.out.println("dir "+dir.getName());
			if (dir.getName().equalsIgnoreCase(_name)) {
				System.out.println("db "+_name);
				return true;
			}
		}
		System.out.println(new File(getPathOf(_name)).exists());
		return false;
	}
	
	public DBContainer loadDB(String _name) {
		// The first case-insensitive match wins, and the container takes the on-disk spelling of
		// the name.
		for (File dbFile : mainDirectory.listFiles()) {
			if (dbFile.getName().equalsIgnoreCase(_name)) {
				DBContainer dbObj = new DBContainer(dbFile.getName());
				for (File tableFile : dbFile.listFiles()) {
					System.out.println(tableFile.getAbsolutePath());
					Table tableObj = xmlParser.loadTableFromXML(tableFile.getAbsolutePath());
					dbObj.getTables().add(tableObj);
				}
				return dbObj;
			}
		}
		// Reached when no entry in "data" matches the name.
		return null;
	}
	
}
