/*
 * Shows the controller's status, summary alarm, number and version in one multi-line HTML label,
 * rebuilt from the cached register map on every Aktualizacja call without any server request.
 */
import javax.swing.JLabel;

//-----------------------------------------------------
// Status sterownika z jego rejestrów, odświeżany, gdy panel jest widoczny.
public class JOdczytuStatusPanel extends JParamPanel
{
//-----------------------------------------------------

public JLabel Opis = new JLabel();

	public JOdczytuStatusPanel(int NumerPanela, boolean PanelSerwisowy)
	{
		super(NumerPanela, PanelSerwisowy, true, "Status");
		Opis.setFont(ApletUSER.FONT_PAR);
		Kolumna1.add(Opis);
	}

	public void Aktualizacja(boolean Odswiez)
	{
		USERSystem s = ApletUSER.SerwerMDB;
		int ster = ApletUSER.STER;
		// Registers not yet read print as 0 because getValue defaults to 0; the version prints as
		// day.month.year.
		Opis.setText("<html>Status: " + s.getValue(ster, ApletUSER.STATUS)
				+ "<br>Alarm zbiorczy: " + s.getValue(ster, ApletUSER.ALARM_ZBIORCZY)
				+ "<br>Numer sterownika: " + s.getValue(ster, ApletUSER.NUMER_STER)
				+ "<br>Wersja: " + s.getValue(ster, ApletUSER.VER_DZIEN) + "." + s.getValue(ster, ApletUSER.VER_MIESIAC)
				+ "." + s.getValue(ster, ApletUSER.VER_ROK) + "</html>");
	}

//-----------------------------------------------------
}//end class JOdczytuStatusPanel
//-----------------------------------------------------
