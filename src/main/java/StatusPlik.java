/*
 * Writes a status string to a fixed path as UTF-8, replacing the file's contents on every call and
 * passing write errors to the caller.
 */
import java.io.FileOutputStream;

//-----------------------------------------------------
// Plik statusu zapisywany przy zamykaniu apletu.
public class StatusPlik
{
//-----------------------------------------------------

String Sciezka;

	public StatusPlik(String sciezka)
	{
		Sciezka = sciezka;
	}

	public void ZapiszStatus(String status) throws Exception
	{
		try (FileOutputStream plik = new FileOutputStream(Sciezka))
		{
			plik.write(status.getBytes("UTF-8"));
		}
	}

//-----------------------------------------------------
}//end class StatusPlik
//-----------------------------------------------------
