/*
 * Builds and reads a flat text record of integer-keyed values. A save runs beginSave, then save
 * calls that each append key, separator and value to the data string, then finishSave, which
 * returns the record. A load runs beginLoad, which splits a record into parallel key and value
 * arrays, then load calls that look a key up and parse its text, then finishLoad. Both halves
 * derive their separators from the same mark number, so a record must be loaded with the mark it
 * was saved with. The flags, data string and separators are shared by both halves, so one instance
 * runs one session at a time.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.utils.Array;

public class DataStore
{
	/**
	 * True between beginSave and finishSave; the loading flag plays the same role for beginLoad
	 * and finishLoad, and reset clears both.
	 */
	private boolean saving;
	private boolean loading;
	/**
	 * Set by beginSave so the first entry gets no leading separator; every save method clears it.
	 */
	private boolean firstEntry;
	/**
	 * The record being built during a save, or the text given to beginLoad during a load.
	 */
	private String data;
	
	/**
	 * Both separators come from key(mark, ...): with mark 7 the entry separator is "<7" and the
	 * list separator is ">7".
	 */
	private String entrySeparator;
	private String listSeparator;
	/**
	 * Pieces of the last loaded record split on the entry separator; even indices hold keys and
	 * odd indices hold their values.
	 */
	private String[] parts;
	
    public final String errSaveAlreadyStarted = "DATASYSTEM ERROR: SAVE ALREADY STARTED";
    public final String errLoadAlreadyStarted = "DATASYSTEM ERROR: LOAD ALREADY STARTED";
    public final String errSaveNotStarted = "DATASYSTEM ERROR: SAVE NOT STARTED";
    public final String errLoadNotStarted = "DATASYSTEM ERROR: LOAD NOT STARTED";
    public final String errNullValue = "DATASYSTEM ERROR: NULL VALUE";
    /**
     * Booleans are stored as these digits; parseBoolean treats only trueValue as true, so any
     * other stored text reads as false.
     */
    public final String trueValue = "1";
    public final String falseValue = "0";
    public final String lowMarker = "<";
    public final String highMarker = ">";
	
	/**
	 * Filled by beginLoad as parallel arrays, so keys.get(i) names the raw text in values.get(i).
	 * A list stays one string, count first, until a list load splits it.
	 */
	Array<Integer> keys = new Array<Integer>();
	Array<String> values = new Array<String>();
	
	/**
	 * Prefixes the number with highMarker when highlow is true and lowMarker otherwise; for
	 * example, key(12, false) gives "<12".
	 */
	private String key(int key, boolean highlow)
	{
		if (highlow) return(highMarker + key); else return(lowMarker + key);
	}
	
	public DataStore()
	{
	}
	
	/**
	 * Returns the record built since beginSave; data keeps it until the next beginSave or
	 * beginLoad replaces it.
	 */
	public String finishSave()
	{
		saving = false;
		return(data);
	}
	
	public String encodeBoolean(boolean value)
	{
		if (value) return(trueValue); else return(falseValue);
	}
		
	/**
	 * Starting a save empties data and derives both separators again from mark.
	 */
	public void beginSave(int mark)
	{
		try
		{
			if (saving) throw new Exception(errSaveAlreadyStarted);
			if (loading) throw new Exception(errLoadAlreadyStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		saving = true;
		data = "";
		firstEntry = true;
		
		entrySeparator = key(mark, false);
		listSeparator = key(mark, true);
	}
	
	public void saveFloat(int key, float value)
	{
		try
		{
			if (!saving) throw new Exception(errSaveNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Every entry but the first is preceded by the entry separator; with mark 7, saveInt(1, 5)
		// then saveInt(3, 9) gives "1<75<73<79".
		if (firstEntry) firstEntry = false; else data += entrySeparator;
		data += key + entrySeparator + value;
	}

	public void saveInt(int key, int value)
	{
		try
		{
			if (!saving) throw new Exception(errSaveNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		if (firstEntry) firstEntry = false; else data += entrySeparator;
		data += key + entrySeparator + value;
	}

	public void saveLong(int key, long value)
	{
		try
		{
			if (!saving) throw new Exception(errSaveNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		if (firstEntry) firstEntry = false; else data += entrySeparator;
		data += key + entrySeparator + value;
	}
	
	public void saveIntList(int key, Array<Integer> values)
	{
		try
		{
			if (!saving) throw new Exception(errSaveNotStarted);
			if (values == null) throw new Exception(errNullValue);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
				
		if (firstEntry) firstEntry = false; else data += entrySeparator;
		// A list is written as its element count, then each element after the list separator; with
		// mark 7, key 2 and [3, 4] this gives "2<72>73>74", which the loader splits at "<7" into
		// key "2" and value "2>73>74".
		data += key + entrySeparator + values.size;
		for (int i = 0; i < values.size; i++)
		{
			data += listSeparator;
			data += (int) values.get(i);
		}
	}	
	
	public void saveString(int key, String value)
	{
		try
		{
			if (!saving) throw new Exception(errSaveNotStarted);
			if (value == null) throw new Exception(errNullValue);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		if (firstEntry) firstEntry = false; else data += entrySeparator;
		data += key + entrySeparator + value;
	}

	public void saveBoolean(int key, boolean value)
	{
		try
		{
			if (!saving) throw new Exception(errSaveNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		if (firstEntry) firstEntry = false; else data += entrySeparator;
		// Stores "1" or "0" through encodeBoolean rather than the words true or false.
		data += key + entrySeparator + encodeBoolean(value);
	}
	
	/**
	 * The previous keys and values are cleared first, so lookups see only this record; with null
	 * data the method stops there, and later loads return their defaults or an empty list.
	 */
	public void beginLoad(String data, int mark)
	{
		try
		{
			if (saving) throw new Exception(errSaveAlreadyStarted);
			if (loading) throw new Exception(errLoadAlreadyStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		loading = true;
		this.data = data;
		values.clear();
		keys.clear();
		
		if (data == null) return;
		
		entrySeparator = key(mark, false);
		listSeparator = key(mark, true);
		// split treats the separator as a regular expression, but markers, digits and a minus sign
		// are literal in one, so it matches as plain text; trailing empty pieces are dropped.
		parts = data.split(entrySeparator);
		
		boolean key = false;
		for (int i = 0; i < parts.length; i++)
		{
			// Pieces alternate key and value: "1<75<73<79" split at "<7" gives "1", "5", "3", "9",
			// so keys 1 and 3 get values "5" and "9". An empty key piece clears the flag, so its
			// value is skipped and the two arrays stay the same length.
			if (i % 2 == 0) //if key position
			{
				key = (parts[i].length() > 0); //if length > 0
				// A key piece that is not a number after trimming makes parseInt throw
				// NumberFormatException out of beginLoad.
				if (key) keys.add(Integer.parseInt(parts[i].trim()));
			} else if (key) values.add(parts[i]);
		}
	}
	
	public boolean parseBoolean(String data)
	{
		return(data.equals(trueValue));
	}
	
	/**
	 * Scalar loads take the first entry whose key matches; the default is overwritten only after a
	 * successful parse, so a missing key and unparseable text both return defaultValue.
	 */
	public float loadFloat(int key, float defaultValue)
	{
		try
		{
			if (!loading) throw new Exception(errLoadNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}	
		
		try {
			for (int i = 0; i < keys.size; i++)
			{
				if (keys.get(i) == key)
				{
					defaultValue = Float.parseFloat(values.get(i));
					break;
				}
			}
		} catch (Exception e) { }
		return(defaultValue);
	}
	
	/**
	 * Integer.parseInt rejects text such as "5.0" written by saveFloat, and a value too large for
	 * an int; both cases return defaultValue.
	 */
	public int loadInt(int key, int defaultValue)
	{
		try
		{
			if (!loading) throw new Exception(errLoadNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}		
		
		try {
			for (int i = 0; i < keys.size; i++)
			{
				if (keys.get(i) == key)
				{
					defaultValue = Integer.parseInt(values.get(i));
					break;
				}
			}
		} catch (Exception e) { }
		return(defaultValue);
	}
	
	/**
	 * Values saved by saveInt read back here too, since int digits are valid long text.
	 */
	public long loadLong(int key, long defaultValue)
	{
		try
		{
			if (!loading) throw new Exception(errLoadNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}		
		
		try
		{
			for (int i = 0; i < keys.size; i++)
			{
				if (keys.get(i) == key)
				{
					defaultValue = Long.parseLong(values.get(i));
					break;
				}
			}
		} catch (Exception e) { }
		return(defaultValue);
	}
	
	/**
	 * The stored text is returned unchanged; for a list key that is the raw count-and-elements
	 * string.
	 */
	public String loadString(int key, String defaultValue)
	{
		try
		{
			if (!loading) throw new Exception(errLoadNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}		
				
		try
		{
			for (int i = 0; i < keys.size; i++)
			{
				if (keys.get(i) == key)
				{
					defaultValue = values.get(i);
					break;
				}
			}
		} catch (Exception e) { }
		return(defaultValue);
	}	
	
	public void finishLoad()
	{
		// Only clears the flag; keys and values stay until the next beginLoad.
		loading = false;
	}	
	
	/** Ends any save or load left open (before a slot is cleared). */
	public void reset()
	{
		saving = false;
		loading = false;
	}
	
	public void saveStringList(int key, Array<String> values)
	{
		try
		{
			if (!saving) throw new Exception(errSaveNotStarted);
			if (values == null) throw new Exception(errNullValue);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
				
		if (firstEntry) firstEntry = false; else data += entrySeparator;
		data += key + entrySeparator + values.size;
		for (int i = 0; i < values.size; i++)
		{
			data += listSeparator;
			data += values.get(i);
		}
	}
	
	/**
	 * Stored "1" reads as true and any other text reads as false; only a missing key gives
	 * defaultValue.
	 */
	public boolean loadBoolean(int key, boolean defaultValue)
	{
		try
		{
			if (!loading) throw new Exception(errLoadNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}			
		
		try
		{
			for (int i = 0; i < keys.size; i++)
			{
				if (keys.get(i) == key)
				{
					defaultValue = parseBoolean(values.get(i));
					break;
				}
			}
		} catch (Exception e) { }
		return(defaultValue);
	}	

	/**
	 * Unlike the scalar loads, this does not stop at the first match: the output is cleared once,
	 * then the elements of every entry with this key are appended in order. A missing key leaves
	 * the output empty.
	 */
	public void loadStringList(int key, Array<String> values)
	{
		try
		{
			if (!loading) throw new Exception(errLoadNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}	
		
		values.clear();
		for (int i = 0; i < this.keys.size; i++)
		{
			if (this.keys.get(i) == key)
			{
				// The -1 limit keeps trailing empty pieces, so a final empty string survives:
				// "2>7a>7" split at ">7" gives "2", "a", "".
				String[] parts = this.values.get(i).split(listSeparator, -1);
				// The stored count is only compared with zero; the elements added are the pieces
				// that follow it.
				if (Integer.parseInt(parts[0]) > 0) for (int j = 1; j < parts.length; j++) values.add(parts[j]);
			}
		}		
	}
	
	public void loadIntList(int key, Array<Integer> values)
	{
		try
		{
			if (!loading) throw new Exception(errLoadNotStarted);
		} catch (Exception e)
		{
			e.printStackTrace();
		}		
		
		values.clear();
		for (int i = 0; i < this.keys.size; i++)
		{
			if (this.keys.get(i) == key)
			{
				// Without a limit, trailing empty pieces are dropped; each element is trimmed
				// before parsing, and non-numeric text throws out of this method.
				String[] parts = this.values.get(i).split(listSeparator);
				if (Integer.parseInt(parts[0]) > 0) for (int j = 1; j < parts.length; j++) values.add(Integer.parseInt(parts[j].trim()));
			}
		}		
	}

	// The names the callers use for the session and entry calls above.
	public void begin(int mark) { beginSave(mark); }
	/**
	 * These aliases forward unchanged, so their rules and results are those of beginSave,
	 * finishSave, beginLoad and finishLoad.
	 */
	public void beginWrite(int mark) { beginSave(mark); }
	public void startWrite(int mark) { beginSave(mark); }
	public void start(int mark) { beginSave(mark); }
	public void select(int mark) { beginSave(mark); }
	public void selectSlot(int mark) { beginSave(mark); }
	public String end() { return finishSave(); }
	public String endWrite() { return finishSave(); }
	public String endSave() { return finishSave(); }
	public String finish() { return finishSave(); }
	public String finishWrite() { return finishSave(); }
	public String build() { return finishSave(); }
	public String encode() { return finishSave(); }
	public String serialize() { return finishSave(); }
	public void load(String data, int mark) { beginLoad(data, mark); }
	public void open(String data, int mark) { beginLoad(data, mark); }
	public void openSlot(String data, int mark) { beginLoad(data, mark); }
	public void beginRead(String data, int mark) { beginLoad(data, mark); }
	public void startRead(String data, int mark) { beginLoad(data, mark); }
	public void close() { finishLoad(); }
	public void closeSlot() { finishLoad(); }
	public void endRead() { finishLoad(); }
	public void endLoad() { finishLoad(); }
	public void finishRead() { finishLoad(); }

	/**
	 * Overload resolution picks the encoder from the value's static type: put(1, 5) saves an int,
	 * put(1, 5L) a long and put(1, 5f) a float.
	 */
	public void put(int key, int value) { saveInt(key, value); }
	public void put(int key, long value) { saveLong(key, value); }
	public void put(int key, float value) { saveFloat(key, value); }
	public void put(int key, boolean value) { saveBoolean(key, value); }
	public void put(int key, String value) { saveString(key, value); }
	public void putInt(int key, int value) { saveInt(key, value); }
	public void writeInt(int key, int value) { saveInt(key, value); }
	public void putFloat(int key, float value) { saveFloat(key, value); }
	public void putBoolean(int key, boolean value) { saveBoolean(key, value); }
	public void writeBool(int key, boolean value) { saveBoolean(key, value); }
	public void writeBoolean(int key, boolean value) { saveBoolean(key, value); }
	public void putString(int key, String value) { saveString(key, value); }
	/**
	 * Every list alias forwards to the String list methods; integer lists go only through
	 * saveIntList and loadIntList.
	 */
	public void putList(int key, Array<String> values) { saveStringList(key, values); }
	public void writeList(int key, Array<String> values) { saveStringList(key, values); }
	public void putStrings(int key, Array<String> values) { saveStringList(key, values); }
	public void putArray(int key, Array<String> values) { saveStringList(key, values); }

	/**
	 * The default value's static type chooses the parser: get(4, 0f) reads a float, while get(4,
	 * "") returns the raw text.
	 */
	public int get(int key, int defaultValue) { return loadInt(key, defaultValue); }
	public long get(int key, long defaultValue) { return loadLong(key, defaultValue); }
	public float get(int key, float defaultValue) { return loadFloat(key, defaultValue); }
	public boolean get(int key, boolean defaultValue) { return loadBoolean(key, defaultValue); }
	public String get(int key, String defaultValue) { return loadString(key, defaultValue); }
	public int getInt(int key, int defaultValue) { return loadInt(key, defaultValue); }
	public int readInt(int key, int defaultValue) { return loadInt(key, defaultValue); }
	public float getFloat(int key, float defaultValue) { return loadFloat(key, defaultValue); }
	public boolean getBoolean(int key, boolean defaultValue) { return loadBoolean(key, defaultValue); }
	public boolean readBool(int key, boolean defaultValue) { return loadBoolean(key, defaultValue); }
	public boolean readBoolean(int key, boolean defaultValue) { return loadBoolean(key, defaultValue); }
	public String getString(int key, String defaultValue) { return loadString(key, defaultValue); }
	public void getList(int key, Array<String> values) { loadStringList(key, values); }
	public void readList(int key, Array<String> values) { loadStringList(key, values); }
	public void getStrings(int key, Array<String> values) { loadStringList(key, values); }
	public void readArray(int key, Array<String> values) { loadStringList(key, values); }
}
