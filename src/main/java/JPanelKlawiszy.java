import java.awt.Dimension;

import javax.swing.JPanel;

//-----------------------------------------------------
// Kolumna klawiszy paneli, pokazywana z panelem głównym po zalogowaniu.
public class JPanelKlawiszy extends JPanel
{
//-----------------------------------------------------

	public JPanelKlawiszy()
	{
		super();
		setMaximumSize(new Dimension(ApletUSER.ROZ_PKLAW_W, ApletUSER.ROZ_PKLAW_H));
		setMinimumSize(new Dimension(ApletUSER.ROZ_PKLAW_W, ApletUSER.ROZ_PKLAW_H));
		setPreferredSize(new Dimension(ApletUSER.ROZ_PKLAW_W, ApletUSER.ROZ_PKLAW_H));
		setBackground(ApletUSER.KOLOR_TLA);
		setVisible(false);
	}

	// klawisze zarejestrowanych paneli w kolejności numerów; serwisowe tylko w trybie serwisowym
	public void Aktualizacja()
	{
		removeAll();
		for (JParamPanel p : ApletUSER.Panele)
		{
			if (p == null) continue;
			add(p.KL_PARAM);
			p.KL_PARAM.setVisible(!p.Serwis || ApletUSER.TrybSerwis());
		}
		setVisible(true);
		revalidate();
	}

//-----------------------------------------------------
}//end class JPanelKlawiszy
//-----------------------------------------------------
