// Stand-in for this part of the Titanium SDK, which no registry serves. The real method is the
// SDK's native decoder of the encrypted assets; it is not rebuilt here, so this one hands back
// the requested range of the data as it stands, undecoded.
package org.appcelerator.titanium;

import java.util.Arrays;

public class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int len)
	{
		return Arrays.copyOfRange(data, offset, offset + len);
	}
}
