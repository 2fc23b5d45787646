/*
 * Counts elapsed time in 100 ms sleeps and sets the timeout flag, then ends, once the count
 * exceeds the length.
 */
package solrolia;

public class KWGTimeout extends Thread {
private int m_elapsed; // milliseconds
private int m_length; // milliseconds
protected int m_rate = 100; // how often we check the 'elapsed' time
private volatile boolean timeOut = false;
public KWGTimeout(int length) {
m_length = length;
m_elapsed = 0;
}
public synchronized void reset() { m_elapsed = 0; }
public void run()
{
   while (true){
	try {
		Thread.sleep(m_rate);
	}
	catch(InterruptedException ioe) {
		continue;
	}
	synchronized( this ) {
		m_elapsed += m_rate;
		// The check is strictly greater, so a length of 15000 trips on the 151st tick; interrupted
		// sleeps add nothing.
		if ( m_elapsed > m_length ) {
                   timeOut = true;
		   notifyAll();
		   break;
		}
	}
   }
}
public boolean timeout() {return timeOut;}
}
