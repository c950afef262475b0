package com.sellero.tycoon;

/**
 * PageRange - a numeric range associated with a band member.
 * The range stays open until its end value is set.
 */
public class PageRange
{
  /**
   * Stays at this default while section is null, because updateLabel only writes the label when a
   * section is set.
   */
  public String label = Strings.defaultLabel;
  public BandMember section;
  int start, end;
  public boolean open;
  
  /**
   * PageRange normal constructor - a new open range for a band member
   * @param s - section to associate page range with
   * @param startMeasure - first value of the range
   */
  public PageRange( BandMember s, int startMeasure)
  {
     section = s;
     start = startMeasure;
     open = true;
     updateLabel();
  }
  
  /**
   * Deserialization constructor - make a pageRange from saved data
   * @param engine - game engine that holds the stored data
   * @param savefileName - stored string to load from
   * @param slot - slot index passed to the loader
   */
  public PageRange( Game engine, String savefileName, int slot)
  {
     // begin loading the stored fields
	 engine.prefs.beginLoad( savefileName, slot );
     // Keys 0 to 3 must match the ones serialize writes: start, end, member number, open.
     start = engine.prefs.loadInt(0, 0);
     end = engine.prefs.loadInt(1, 0);
     
     // If the member number is missing, -1 is passed to getMember as it is. A missing open flag
     // loads as true.
     int memberNumber = engine.prefs.loadInt(2, -1);
     open = engine.prefs.loadBoolean(3,true);
     
     section = engine.fanState.getMember(memberNumber);
     
     engine.prefs.finishLoad();
     updateLabel();
  }
  
  private void updateLabel()
  {
     // Example: with start 12, an open range shows "12- ". Closed with end 12 it shows "12", and
     // with end 15 it shows "12-15".
     if ( section != null )
     {
        if ( open )
           label = String.valueOf(start) + "- ";
        else
        {
           if ( end == start )
              label = String.valueOf(start);
           else
              label = String.valueOf(start) + "-" + String.valueOf(end);
        }
     }
  }


  /**
   * saves a pagerange and returns the string to load it from again.
   * @param pageTurn - slot index passed to the saver
   * @param engine - game engine that holds the stored data
   * @return string to load this range from again
   */
  public String serialize(int pageTurn, Game engine)
  {
     // set up to save
	 engine.prefs.beginSave( pageTurn );
	 engine.prefs.saveInt( 0, start );
	 engine.prefs.saveInt( 1, end );
	 // The section must be non-null here. The loading constructor passes this number to getMember
	 // to restore the section.
	 engine.prefs.saveInt( 2, section.memberType );
	 engine.prefs.saveBoolean( 3, open );
	 
     return engine.prefs.finishSave();
  }
  
  public void setEnd( int e )
  {
       // Must be set before updateLabel so the closed form of the label is built.
       open = false;
       end = e;
       updateLabel();
  }

 
  
}
