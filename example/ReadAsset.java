// Does the host's part: hands an AssetCryptImpl to the caller as a KrollAssetHelper.AssetCrypt
// and reads each asset path given on the command line.
import com.calvetro.mpp.nareesin.AssetCryptImpl;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class ReadAsset
{
	public static void main(String[] args)
	{
		// Typing the instance as the host interface limits calls to readAsset, the same entry
		// point the host uses.
		KrollAssetHelper.AssetCrypt crypt = new AssetCryptImpl();
		for (String path : args) {
			String text = crypt.readAsset(path);
			// A null result marks a path that is not listed, and only the character count is
			// printed, never the text itself.
			System.out.println(path + ": " + (text == null ? "no such asset" : text.length() + " characters"));
		}
	}
}
