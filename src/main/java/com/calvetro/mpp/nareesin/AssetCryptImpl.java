/*
 * Serves script assets to the Titanium runtime through KrollAssetHelper.AssetCrypt, reading them
 * out of one static byte array. At class load, the char buffer is encoded into assetsBytes, and a
 * fixed map from asset path to an offset and length in that array is built. readAsset looks up a
 * path's range and hands the whole array plus that range to TiVerify.filterDataInRange, found by
 * reflection, then turns the returned bytes into a String. Unknown paths give null, and a failed
 * reflective call is logged and gives an empty string.
 */
package com.calvetro.mpp.nareesin;

import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 encodes each char as exactly one byte, so char positions and byte offsets in the
	 * ranges below line up.
	 */
	private static final byte[] assetsBytes =
		Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	
	private static final Map<String, Range> assets = initAssets();
	
	// The encrypted asset data is not in these sources: a blank placeholder (all zero chars) as long as the ranges reach.
	private static CharBuffer initAssetsBytes() {
		return CharBuffer.allocate(161232);
	}
	
	/**
	 * Holds a byte offset and a byte length into assetsBytes for one asset.
	 */
	private static class Range {
		int offset;
		int length;
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}	
	}
	
	/**
	 * Ranges are laid end to end: each offset is the previous offset plus its length, e.g.
	 * parseuri.js 0 + 800 = 800, where TableSection.js starts. The last, app.js, ends at 160416 +
	 * 816 = 161232, the buffer size allocated above.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> result = new HashMap<String, Range>();
		result.put("parseuri.js", new Range(0, 800));
		result.put("alloy/controllers/TableSection.js", new Range(800, 912));
		result.put("ti.cloud.js", new Range(1712, 27344));
		result.put("alloy/models/Article.js", new Range(29056, 672));
		result.put("config/sn.js", new Range(29728, 464));
		result.put("config/asc.js", new Range(30192, 512));
		result.put("alloy/controllers/MenuSectionHeader.js", new Range(30704, 1552));
		result.put("HttpLib.js", new Range(32256, 3008));
		result.put("alloy/sync/properties.js", new Range(35264, 1104));
		result.put("alloy/controllers/ArticlePage.js", new Range(36368, 12272));
		result.put("alloy/controllers/HeaderPullView.js", new Range(48640, 2160));
		result.put("enc-base64-min.js", new Range(50800, 736));
		result.put("alloy/controllers/BoxRow.js", new Range(51536, 3120));
		result.put("alloy/controllers/SectionHeader.js", new Range(54656, 2336));
		result.put("config/w360.js", new Range(56992, 432));
		result.put("alloy/controllers/CategoryPage.js", new Range(57424, 5280));
		result.put("alloy/underscore.js", new Range(62704, 13328));
		result.put("alloy/sync/util.js", new Range(76032, 176));
		result.put("alloy/controllers/ExternalArticlePage.js", new Range(76208, 3120));
		result.put("config/iw.js", new Range(79328, 464));
		result.put("alloy/controllers/HomePage.js", new Range(79792, 13248));
		result.put("alloy/sync/sql.js", new Range(93040, 6560));
		result.put("alloy/models/Supersection.js", new Range(99600, 544));
		result.put("alloy/sync/localStorage.js", new Range(100144, 1120));
		result.put("config/fc.js", new Range(101264, 448));
		result.put("alloy/controllers/GalleryPage.js", new Range(101712, 5840));
		result.put("config/uc.js", new Range(107552, 464));
		result.put("config/rh.js", new Range(108016, 480));
		result.put("alloy/controllers/Menu.js", new Range(108496, 4096));
		result.put("hmac-sha256.js", new Range(112592, 5104));
		result.put("NavController.js", new Range(117696, 656));
		result.put("alloy/models/Section.js", new Range(118352, 704));
		result.put("alloy/controllers/SettingsPage.js", new Range(119056, 4592));
		result.put("alloy/CFG.js", new Range(123648, 48));
		result.put("RemoteImageView.js", new Range(123696, 2256));
		result.put("alloy/backbone.js", new Range(125952, 16272));
		result.put("alloy/controllers/Gallery.js", new Range(142224, 4256));
		result.put("alloy.js", new Range(146480, 2544));
		result.put("Util.js", new Range(149024, 3184));
		result.put("config/nrei.js", new Range(152208, 480));
		result.put("alloy/controllers/index.js", new Range(152688, 944));
		result.put("AdFactory.js", new Range(153632, 1904));
		result.put("alloy/controllers/BaseController.js", new Range(155536, 688));
		result.put("config/acc.js", new Range(156224, 496));
		result.put("SectionHeaderView.js", new Range(156720, 1632));
		result.put("alloy/controllers/Row.js", new Range(158352, 2064));
		result.put("app.js", new Range(160416, 816));

		// Read-only after static init, so lookups in readAsset always see this exact mapping.
		return Collections.unmodifiableMap(result);
	}
	
	@Override
	public String readAsset(String path)
	{
		Range range = assets.get(path);
		// new String(byte[]) decodes with the platform default charset.
		return (range == null) ? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}
	
	// Decodes the given byte range through Titanium's TiVerify, looked up by reflection.
	private static byte[] filterDataInRange(byte[] data, int offset, int len) {
		byte[] result;
		try {
			// getMethod matches only a public method taking exactly (byte[], int, int).
			Class<?> c = Class.forName("org.appcelerator.titanium.TiVerify");
			Method m = c.getMethod("filterDataInRange", new Class[] {data.getClass(), Integer.TYPE, Integer.TYPE});
			// Passing the Class object as receiver works for a static method, where Method.invoke
			// ignores the receiver.
			result = (byte[]) m.invoke(c, data, offset, len);
		} catch (Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			result = new byte[0];
		}
		
		return result;
	}
}
