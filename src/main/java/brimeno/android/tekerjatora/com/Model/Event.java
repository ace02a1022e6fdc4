package brimeno.android.tekerjatora.com.Model;

import java.io.Serializable;

public class Event implements Serializable, Comparable<Event> {
    public int Id;
    public int Where;
    public int Day;
    public String Start;
    public String End;
    public String Who;
    public String Pic;
    public String Description;
    public int AllDay;

    public Event(int id, int where, int day, String start, String end, String who, String pic, String description, int allDay){
        Id = id;
        Where = where;
        Day = day;
        Start = start;
        End = end;
        Who = who;
        Pic = pic;
        Description = description;
        AllDay = allDay;
    }

    public Event(){

    }

    /**
     * Strips the colons and reads Start as a number, so "21:30" gives 2130 and "02:15" gives 215,
     * then 2615. A non-numeric Start throws NumberFormatException, and a null Start throws
     * NullPointerException.
     */
    public int getMilitaryStartTime(){
        String withoutDoubleDots = Start.replaceAll(":", "");
        int Time = Integer.parseInt(withoutDoubleDots);
        //Shift times before 3:20 past 24:00 so that after-midnight times sort after late evening ones, e.g. 0100 becomes 2500
        if(Time < 320)
            Time += 2400;
        return Time;
    }

    /**
     * Same conversion and exceptions as the start time, applied to End.
     */
    public int getMilitaryEndTime(){
        String withoutDoubleDots = End.replaceAll(":", "");
        int Time = Integer.parseInt(withoutDoubleDots);
        //Shift times before 3:20 past 24:00 so that after-midnight times sort after late evening ones, e.g. 0100 becomes 2500
        if(Time < 320)
            Time += 2400;
        return Time;
    }

    /**
     * Orders events by shifted start time only, so two events with the same start compare as 0
     * whatever their other fields hold.
     */
    @Override
    public int compareTo(Event otherEvent) {
        String thisEventStartWithoutDoubleDots = Start.replaceAll(":", "");
        String otherEventStartWithoutDoubleDots = otherEvent.Start.replaceAll(":", "");

        int thisEventStartTime = Integer.parseInt(thisEventStartWithoutDoubleDots);
        int otherEventStartTime = Integer.parseInt(otherEventStartWithoutDoubleDots);

        //Shift times before 3:20 past 24:00 so that after-midnight times sort after late evening ones, e.g. 0100 becomes 2500
        if(thisEventStartTime < 320)
            thisEventStartTime += 2400;
        if(otherEventStartTime < 320)
            otherEventStartTime += 2400;

        // With the shift, 23:00 (2300) sorts before 01:00 (2500).
        if (thisEventStartTime > otherEventStartTime) {
            return 1;
        } else if (thisEventStartTime < otherEventStartTime) {
            return -1;
        } else {
            return 0;
        }
    }
}
