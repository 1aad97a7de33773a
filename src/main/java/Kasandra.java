/*
 * Starts the program as a desktop window: builds an ApletUSER, wraps it in a RamkaApletu frame
 * fixed at 1250x676 that cannot be resized, and ends the process when the frame closes.
 */
import javax.swing.JFrame;

public class Kasandra extends ApletUSER {
	public static final int SZEROKOSC = 1250;
	public static final int WYSOKOSC = 676;

	public static void main(String[] args) {

		try {
			System.out.println("main...");

			ApletUSER applet_user = new ApletUSER();
			RamkaApletu javaApp = new RamkaApletu(applet_user);
			javaApp.setTitle("FRISKO ONLINE MR210-KMC v08.12.16");
			javaApp.setSize(SZEROKOSC, WYSOKOSC);
			javaApp.setResizable(false);
			javaApp.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			javaApp.show();
		} catch (Exception ex) {
			System.out.println("main..." + ex);
		}
	}

}
