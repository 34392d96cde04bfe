/*
 * Checks that AssetCryptImpl returns text of a set length for each of three listed asset paths and
 * null for a path that is not listed.
 */
package com.calvetro.mpp.nareesin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;

public class AssetCryptImplTest
{
	@Test
	public void readAssetGivesTheRangeOfAListedPathAndNullForAnOtherPath() {
		KrollAssetHelper.AssetCrypt crypt = new AssetCryptImpl();
		// Only lengths are compared, so a result of the right size but with the wrong content
		// still passes.
		assertEquals(800, crypt.readAsset("parseuri.js").length());
		assertEquals(13248, crypt.readAsset("alloy/controllers/HomePage.js").length());
		assertEquals(816, crypt.readAsset("app.js").length());
		assertNull(crypt.readAsset("nothing.js"));
	}
}
