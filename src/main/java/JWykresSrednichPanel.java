/*
 * Charts the daily average of one archived column chosen in a combo box; AktualizacjaListy fills
 * the box and any selection change queries again. Aktualizacja rebuilds the single series under
 * the chosen name and queues function 202, whose rows the inherited AktualizacjaDB reads as day
 * then average.
 */
import javax.swing.JComboBox;

import org.jfree.data.time.TimeSeries;

//-----------------------------------------------------
// Średnie dobowe wybranej archiwizowanej temperatury.
public class JWykresSrednichPanel extends JWykresPanel
{
//-----------------------------------------------------

JComboBox<String> Nazwy = new JComboBox<String>();

	public JWykresSrednichPanel(int NumerPanela, boolean PanelSerwisowy, boolean Kolumny, String NazwaPanela)
	{
		super(NumerPanela, PanelSerwisowy, Kolumny, NazwaPanela);
		KL_PARAM.setEnabled(false);	// do wczytania listy temperatur
		Nazwy.addActionListener(e -> Aktualizacja(true));
		add(Nazwy);
		DodajWykres(null, 510);
	}

	public void AktualizacjaListy(String nazwy[], int ile)
	{
		// Changing the items can fire the selection listener, so filling the list can already
		// queue a query for the first name.
		Nazwy.removeAllItems();
		for (int i = 0; i < ile; i++) Nazwy.addItem(nazwy[i]);
	}

	public void Aktualizacja(boolean Odswiez)
	{
		String nazwa = (String) Nazwy.getSelectedItem();
		// With an empty list nothing is queued and the old series stay.
		if (nazwa == null) return;
		Serie.removeAllSeries();
		Serie.addSeries(new TimeSeries(nazwa));
		ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(0, 200, 202,
				"SELECT CAST(czas AS DATE) dzien,AVG(" + nazwa + ") FROM archiwum WHERE sterownik=? GROUP BY dzien ORDER BY dzien",
				ApletUSER.NazwaSterownika));
	}

//-----------------------------------------------------
}//end class JWykresSrednichPanel
//-----------------------------------------------------
