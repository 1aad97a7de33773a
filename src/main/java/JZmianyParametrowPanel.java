//-----------------------------------------------------
// Zmiany parametrów tego sterownika zapisane przez serwer logowania.
public class JZmianyParametrowPanel extends JAwariaPanel
{
//-----------------------------------------------------

	public JZmianyParametrowPanel(int NumerPanela, boolean PanelSerwisowy, boolean Kolumny, String NazwaPanela)
	{
		super(NumerPanela, PanelSerwisowy, Kolumny, NazwaPanela);
		// Same table logic as the parent; only the query and function number differ, and setting
		// them after super works because the parent reads them only when Aktualizacja queues a
		// command.
		Zapytanie = "SELECT czas,uzytkownik,rejestr,wartosc FROM zmiany WHERE sterownik=? ORDER BY czas DESC";
		Funkcja = 208;
	}

//-----------------------------------------------------
}//end class JZmianyParametrowPanel
//-----------------------------------------------------
