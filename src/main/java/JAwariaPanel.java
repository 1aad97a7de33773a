/*
 * Shows rows from a server database query in a table: Aktualizacja queues a code-200 command, and
 * AktualizacjaDB fills the table once the rows are in GLOBAL_CRS. Zapytanie and Funkcja are
 * fields, so a subclass can swap the query and function number; the column headers come from the
 * result metadata.
 */
import java.awt.Dimension;
import java.util.Vector;

import javax.sql.rowset.CachedRowSet;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

//-----------------------------------------------------
// Rekordy awarii tego sterownika z bazy serwera, odczytywane przy pokazaniu panelu.
public class JAwariaPanel extends JWykresPanel
{
//-----------------------------------------------------

String Zapytanie = "SELECT czas,opis FROM awarie WHERE sterownik=? ORDER BY czas DESC";
/**
 * Sent with the command and handed back to ApletUSER.ObslugaFunkcjiDB once the rows arrive.
 */
int Funkcja = 209;
public DefaultTableModel Tabela = new DefaultTableModel();

	public JAwariaPanel(int NumerPanela, boolean PanelSerwisowy, boolean Kolumny, String NazwaPanela)
	{
		super(NumerPanela, PanelSerwisowy, Kolumny, NazwaPanela);
		JScrollPane Lista = new JScrollPane(new JTable(Tabela));
		Lista.setPreferredSize(new Dimension(ApletUSER.ROZ_PGRAF_W - 20, ApletUSER.ROZ_PGRAF_H - 30));
		add(Lista);
	}

	public void Aktualizacja(boolean Odswiez)
	{
		// Odswiez is ignored; every call queues a new query with the controller name as its only
		// parameter.
		ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(0, 200, Funkcja, Zapytanie, ApletUSER.NazwaSterownika));
	}

	public boolean AktualizacjaDB()
	{
		boolean Stat = false;
		CachedRowSet crs = ApletUSER.SerwerMDB.GLOBAL_CRS;
		try {
			int n = crs.getMetaData().getColumnCount();
			Vector<Object> kolumny = new Vector<Object>();
			// Headers are the lowercased column names from the result metadata.
			for (int i = 1; i <= n; i++) kolumny.add(crs.getMetaData().getColumnName(i).toLowerCase());
			Vector<Vector<Object>> wiersze = new Vector<Vector<Object>>();
			while (crs.next())
			{
				Vector<Object> wiersz = new Vector<Object>();
				for (int i = 1; i <= n; i++) wiersz.add(crs.getObject(i));
				wiersze.add(wiersz);
			}
			Tabela.setDataVector(wiersze, kolumny);
			Stat = true;
		} catch (Exception ex) { ApletUSER.log("ERROR AktualizacjaDB " + Nazwa + " " + ex); }

		// Closed on both paths; Stat tells the caller whether the table was replaced.
		try { crs.close(); } catch (Exception ex) {}
		return Stat;
	}

//-----------------------------------------------------
}//end class JAwariaPanel
//-----------------------------------------------------
