/*
 * Builds a lookup from each ISO country's English display name to its two-letter code, and
 * rebuilds the map on every call.
 */
package braretra.soccer.common;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Countries {

	/** Country names in English, each with its ISO 3166 code. */
	public static Map<String, String> getCountries() {
		Map<String, String> countries = new HashMap<String, String>();
		for (String code : Locale.getISOCountries()) {
			// A name shared by two codes keeps only the code put last, and the HashMap gives no
			// order, so a list shown to users must be sorted by the caller.
			countries.put(new Locale("", code).getDisplayCountry(Locale.ENGLISH), code);
		}
		return countries;
	}
}
