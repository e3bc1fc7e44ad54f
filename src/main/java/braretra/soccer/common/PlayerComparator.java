/*
 * Orders players ascending by the role sequence Vars gives their role; a null player counts as
 * sequence zero.
 */
package braretra.soccer.common;

import com.whatsuplabs.selector.core.model.Player;

import java.util.Comparator;

public class PlayerComparator implements Comparator<Player> {

	public int compare(Player lhs, Player rhs) {
		int lp = 0;
		int rp = 0;
		if (null != lhs)
			lp = Vars.getSelectedPlayerRoleSequence(lhs.getPlayerRole());
		if (null != rhs)
			rp = Vars.getSelectedPlayerRoleSequence(rhs.getPlayerRole());
		return lp - rp;
	}
}
