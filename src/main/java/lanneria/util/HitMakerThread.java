/*
 * A thread that sends a fixed number of HTTP requests to one URL through a single HttpCaller. Each
 * request carries a fresh random "seatnumber" parameter. Completed calls are counted for
 * getSuccessCount.
 */
package lanneria.util;

import java.io.IOException;

class HitMakerThread extends Thread {

    private String m_strUrl;
    private int m_nRequests;
    private int m_nSuccessCount;

    public HitMakerThread(String url, int requests) {
        m_strUrl = url;
        m_nRequests = requests;
    }

    /**
     * Draws a number from 0 to 999999 and left-pads it with zeros to six digits. For example, 4213
     * becomes "004213", returned as "B004213".
     */
    public String getSeatNumber() {
        String sval = String.valueOf((long) (1000000 * Math.random()));
        while (sval.length() < 6) {
            sval = "0" + sval;
        }
        return "B" + sval;
    }

    public int getSuccessCount() {
        return m_nSuccessCount;
    }

    /**
     * setParameter reuses the key "seatnumber", so each pass replaces the previous value instead
     * of adding a pair. The count rises after each callURL that returns without an IOException,
     * whatever boolean it returns. The first IOException ends the loop.
     */
    public void run() {
        HttpCaller hc = new HttpCaller();
        try {
            for (int i = 0; i < m_nRequests; i++) {
                hc.setURL(m_strUrl);
                hc.setParameter("seatnumber", getSeatNumber());
                hc.callURL();
                m_nSuccessCount++;
            }
        } catch (IOException ioe) {
            System.out.println("IOException: " + ioe);
        }
    }

    public void startHit() {
        start();
    }

}
