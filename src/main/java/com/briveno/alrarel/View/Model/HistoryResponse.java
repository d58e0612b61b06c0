/*
 * Extends the plain reply with the donation rows, so one parse gives the error flag, the message
 * and the History list together.
 */
package com.briveno.alrarel.View.Model;

import java.util.List;

/**
 * The server's list of a user's donations, newest first.
 */
public class HistoryResponse extends Default_Contact {
    public List<History> history;

    /**
     * One donation: place, date, note; type 1 new / 2 old, source 1 found through AlraRel / 2 other
     * / 0 not told; image is a server path or empty.
     */
    public static class History {
        public String place, date, note, image;
        public int type, source;
    }
}
