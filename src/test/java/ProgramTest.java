import static org.junit.Assert.*;

import org.junit.Test;

// The two time ranges set through the panel are stored and drawn as high bars; a copy day is written.
public class ProgramTest
{
	@Test
	public void przedzialyIKopiowanie() throws Exception
	{
		Program.Start();
		Program.ZalogujDoOdczytu("jan", "jan123");
		Program.NaEDT(() -> { ApletUSER.Panele[6].KL_PARAM.doClick(); return null; });

		int przedzialy[][] = {{ApletUSER.PAR_PRG_GODZ1, 6}, {ApletUSER.PAR_PRG_GODZ2, 8}, {ApletUSER.PAR_PRG_GODZ3, 16}, {ApletUSER.PAR_PRG_GODZ4, 22}};
		for (int p[] : przedzialy) Program.Wpisz(p[0], "" + p[1]);
		Program.CzekajNaRejestr(4184, 22);
		Program.CzekajNaRejestr(4183, 16);
		Program.Czekaj(() -> Program.Parametr(ApletUSER.PAR_PRG_GODZ1).Pole.getText().equals("06")
				&& Program.Parametr(ApletUSER.PAR_PRG_GODZ2).Pole.getText().equals("08"));
		assertEquals("00", Program.Pokazane(ApletUSER.PAR_PRG_MIN1));

		// a high bar reaches 40 px from the top of the picture, a low one does not
		WizualProgram obraz = ((JProgramPanel) ApletUSER.Panele[6]).OknoProgramu;
		Thread.sleep(1500);
		int krok = (obraz.getWidth() - 60) / 24;
		for (int h = 0; h < 24; h++)
		{
			boolean wysoki = (h >= 6 && h < 8) || (h >= 16 && h < 22);
			int rgb = obraz.obraz.getRGB(60 + h * krok + krok / 2, 45) & 0xffffff;
			assertEquals("godzina " + h, wysoki, rgb != 0xffffff);
		}

		Program.NaEDT(() -> { Program.Parametr(ApletUSER.PAR_PRG_COPY).Lista.setSelectedItem("Środa"); return null; });
		Program.CzekajNaRejestr(4189, 2);
	}

	// hours set before the picture is first painted are drawn by that first paint
	@Test
	public void godzinyPrzedPierwszymMalowaniem()
	{
		WizualProgram obraz = new WizualProgram();
		obraz.setSize(540, 200);
		obraz.setValue(6, 8);
		obraz.paint(new java.awt.image.BufferedImage(540, 200, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics());
		for (int h = 0; h < 24; h++)
			assertEquals("godzina " + h, h >= 6 && h < 8, (obraz.obraz.getRGB(70 + h * 20, 45) & 0xffffff) != 0xffffff);
	}
}
