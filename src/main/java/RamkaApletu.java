/*
 * Hosts the applet in a JFrame by acting as its stub and context: the constructor registers itself
 * as stub, adds the applet to the content pane and runs init then start, and the close listener
 * runs stop then destroy. Parameters come from system properties and status text goes to
 * ApletUSER.LabelStatus; the remaining context methods return null or do nothing.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

//-----------------------------------------------------
// Okno, które zastępuje przeglądarkę: trzyma aplet, uruchamia go i zamyka.
public class RamkaApletu extends JFrame implements AppletStub, AppletContext
{
//-----------------------------------------------------

ApletUSER Aplet;

	public RamkaApletu(ApletUSER aplet)
	{
		super();
		Aplet = aplet;
		// setStub comes before init so that getParameter calls made during init reach this frame.
		Aplet.setStub(this);
		getContentPane().add(Aplet);
		Aplet.init();
		Aplet.start();

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				Aplet.stop();
				Aplet.destroy();
			}
		});
	}

	// parametry apletu podawane są jako właściwości systemowe (-DLista=...)
	public String getParameter(String nazwa) { return System.getProperty(nazwa); }

	/**
	 * Status text goes to the shared label rather than a browser status bar.
	 */
	public void showStatus(String status) { ApletUSER.LabelStatus.setText(status); }

	public AppletContext getAppletContext() { return this; }
	public boolean isActive() { return true; }
	/**
	 * Returns null, so any URL built from the document or code base fails.
	 */
	public URL getDocumentBase() { return null; }
	public URL getCodeBase() { return null; }
	public void appletResize(int w, int h) { }
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String nazwa) { return null; }
	public Enumeration<Applet> getApplets() { return null; }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String cel) { }
	public void setStream(String klucz, InputStream strumien) { }
	public InputStream getStream(String klucz) { return null; }
	public Iterator<String> getStreamKeys() { return null; }

//-----------------------------------------------------
}//end class RamkaApletu
//-----------------------------------------------------
