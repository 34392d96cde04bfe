// Stand-in for this part of the Titanium SDK (the host), which no registry serves: only the
// nested AssetCrypt interface that AssetCryptImpl implements and the host calls.
package org.appcelerator.kroll.util;

/**
 * Only the nested interface is kept here, while the SDK class also has static methods for reading
 * assets.
 */
public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);
	}
}
