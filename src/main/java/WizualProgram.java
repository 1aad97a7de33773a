/*
 * Draws a 24-column hour chart into an off-screen image and copies that image to the screen on
 * each paint. setValue stores up to four hour ranges and, once the image exists, redraws every
 * hour as a tall red gradient bar or a short blue one, with its hour number above. The shorter
 * overloads fill unused ranges with 25, which no hour 0 to 23 reaches, so those ranges stay empty.
 * paintComponent creates the image at the component's size on the first paint and replays the last
 * stored hours, so setValue may be called before the component is shown.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

public class WizualProgram extends JComponent {
	// --------------------------------------------------
	public BufferedImage obraz;

	/**
	 * Drawing context of obraz; null until the first paint, and setValue uses that to decide
	 * whether it can draw yet.
	 */
	Graphics2D graphics2D;

	// godziny z ostatniego setValue, rysowane też przy pierwszym malowaniu
	int Godziny[];

	// =====================================================

	int FONT_SIZE_H = 16;
	int FONT_SIZE_L = 14;
	/**
	 * Left-hand labels: OpisH sits level with the top of tall bars, OpisL with the top of short
	 * ones.
	 */
	private String OpisH = "TKmf";
	private String OpisL = "TEko";

	public Color K_BL2 = new Color(102, 204, 255);
	public Color K_BL1 = new Color(0, 0, 255);
	public Color K_RD2 = new Color(255, 204, 0);
	public Color K_RD1 = new Color(255, 0, 0);
	public Color K_ZNACZNIK = Color.green;

	public WizualProgram() {
		;
	}

	public WizualProgram(String TekstH, String TekstL) {
		OpisH = TekstH;
		OpisL = TekstL;
		repaint();
	}

	public void paintComponent(Graphics g) {
		// The image is made once, at the size the component has on its first paint; later resizes
		// keep that image.
		if (obraz == null) {
			try {
				obraz = new BufferedImage(getSize().width, getSize().height, BufferedImage.TYPE_INT_RGB);
				graphics2D = (Graphics2D) obraz.getGraphics();
				graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				graphics2D.setFont(new Font("Arial", Font.BOLD, FONT_SIZE_L));
			} catch (Exception x1) {
				log("ERROR init");
			}

			graphics2D.setPaint(Color.white);
			graphics2D.fillRect(0, 0, getSize().width, getSize().height);
			graphics2D.setPaint(Color.black);
			// Replays hours stored by a setValue call made before this first paint.
			if (Godziny != null)
				setValue(Godziny[0], Godziny[1], Godziny[2], Godziny[3], Godziny[4], Godziny[5], Godziny[6], Godziny[7]);
		}

		try {
			g.drawImage(obraz, 0, 0, null);
		} catch (Exception x1) {
			log("ERROR paintComponent");
		}
	}

	/**
	 * The default 25 makes the unused ranges empty because the loop only tests hours 0 to 23.
	 */
	public void setValue(int Godz1, int Godz2) {
		setValue(Godz1, Godz2, 25, 25, 25, 25, 25, 25);
	}

	public void setValue(int Godz1, int Godz2, int Godz3, int Godz4) {
		setValue(Godz1, Godz2, Godz3, Godz4, 25, 25, 25, 25);
	}

	public void setValue(int Godz1, int Godz2, int Godz3, int Godz4, int Godz5, int Godz6) {
		setValue(Godz1, Godz2, Godz3, Godz4, Godz5, Godz6, 25, 25);
	}

	public void setValue(int Godz1, int Godz2, int Godz3, int Godz4, int Godz5, int Godz6, int Godz7, int Godz8) {
		Color Kolor1 = K_BL1;
		Color Kolor2 = K_BL2;
		int i;

		// Before the first paint there is no back buffer yet; the hours are kept and the first
		// paint draws them.
		Godziny = new int[] { Godz1, Godz2, Godz3, Godz4, Godz5, Godz6, Godz7, Godz8 };
		if (graphics2D == null)
			return;

		try {

			int w = getSize().width;
			int h = getSize().height;

			int wysokosc = 0;
			// Tall bars reach up to y=40 and short ones to y=120 whatever h is, since a bar of
			// height h-40 starts at y=h-(h-40).
			int wysokoscH = h - 40;
			int wysokoscL = h - 120;

			graphics2D.setPaint(Color.white);
			graphics2D.fillRect(0, 0, w, h);

			// rectangles
			GradientPaint gradient = new GradientPaint(0, 0, K_BL2, w, h, Color.white, true);
			// Later fills blend at 60% opacity over what is already drawn.
			graphics2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));

			graphics2D.setPaint(Color.white);
			graphics2D.fillRect(0, 0, w, h);

			int offset = 60;
			// With w=540, step=(540-60)/24=20, so hour i is drawn at x=60+20*i as a bar 18 pixels
			// wide, leaving the first 60 pixels for the labels.
			int step = (w - offset) / 24;

			int x1 = step + (step / 2);

			// -----------------------------
			try {
				graphics2D.setFont(new Font("Arial", Font.PLAIN, FONT_SIZE_H));
			} catch (Exception e) {
			}
			graphics2D.setPaint(Color.red);
			graphics2D.drawString(OpisH, 2, h - wysokoscH);
			graphics2D.setPaint(Color.blue);
			graphics2D.drawString(OpisL, 2, h - wysokoscL);

			// -----------------------------
			for (i = 0; i < 24; i++) {

				// an hour is high when it falls in an odd number of the given ranges
				if (((i >= Godz1) && (i < Godz2)) ^ ((i >= Godz3) && (i < Godz4))
						^ ((i >= Godz5) && (i < Godz6)) ^ ((i >= Godz7) && (i < Godz8))) {
					// For example setValue(6, 22, 12, 14) makes hours 6-11 and 14-21 tall, while
					// 12 and 13, inside both ranges, stay short; a range whose start is not below
					// its end covers no hour.
					wysokosc = wysokoscH;
					Kolor1 = K_RD1;
					Kolor2 = K_RD2;
				} else {
					wysokosc = wysokoscL;
					Kolor1 = K_BL1;
					Kolor2 = K_BL2;
				}
				// The gradient is anchored at the image origin and is cyclic, so it repeats along
				// the row of bars instead of restarting in each one.
				gradient = new GradientPaint(0, 0, Kolor1, (step - 2), wysokosc, Kolor2, true);
				graphics2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
				x1 = offset + i * step;
				graphics2D.setPaint(gradient);

				try {
					graphics2D.setFont(new Font("Arial", Font.PLAIN, FONT_SIZE_L));
				} catch (Exception x1a) {
				}

				// Hour numbers are drawn at y=15, above the tallest bars, which start at y=40.
				graphics2D.drawString("" + i, x1, 15);
				graphics2D.fillRect(x1, h - wysokosc, (step - 2), wysokosc);
			} // end for
				// -----------------------------
			graphics2D.setPaint(Color.LIGHT_GRAY);
			graphics2D.setStroke(
					new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 10f, null, 0f));
			// Grey guide lines run at y=h-35 and y=h-115, starting 10 pixels left of the first
			// bar.
			graphics2D.drawLine(offset - 10, wysokoscH + 5, w, wysokoscH + 5);
			graphics2D.drawLine(offset - 10, wysokoscL + 5, w, wysokoscL + 5);
			graphics2D.setStroke(new BasicStroke(0f));
			// -----------------------------

			repaint();

		} catch (Exception x1) {
			// Any drawing error goes to log, which discards it.
			log("ERROR setValue");
		}

	} // end set Value
		// --------------------------------------------------

	public void log(String msg) {
	}
	// --------------------------------------------------

} // end WizualProgram
