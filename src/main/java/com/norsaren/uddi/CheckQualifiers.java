package com.norsaren.uddi;

import java.util.Enumeration;

/**
 * Class containing information about CheckQualifer 
 *
 */
public class CheckQualifiers {
	/**
	 * Static and shared by all callers. It is set only when a check fails and never reset, so read
	 * it right after a false result.
	 */
	public static String qualifiervalue = null;


	/**
	 * checks qualifiers; the first unknown one is stored in qualifiervalue
	 * @param categoryBagKeyRef list of qualifiers
	 * @return true if all qualifiers are known
	 */
	public static boolean check(Enumeration categoryBagKeyRef) {
		while (categoryBagKeyRef.hasMoreElements()) {
			UddiObject qualifier = (UddiObject )categoryBagKeyRef.nextElement();
			String value = qualifier.getValue();
			// Matching is exact and case-sensitive, and a null value throws NullPointerException
			// here.
			if (value.equals("soundex") || value.equals("andAllKeys") || value.equals("serviceSubset") || value.equals("combineCategoryBags") || value.equals("exactNameMatch") || value.equals("caseSensitiveMatch") || value.equals("sortByNameAsc") || value.equals("sortByNameDesc") || value.equals("sortByDateAsc") || value.equals("sortByDateDesc") || value.equals("orLikeKeys") || value.equals("orAllKeys")) {
				continue;
			} else {
				qualifiervalue = value;
				// Stops at the first unknown qualifier, leaving later elements unread.
				return false;
			}
		}
		return true;
	}
}
