// Stand-in for the ads SDK's banner loader (small banner and 250dp banner): no ad, both slots stay empty.
package statussaver.app.core.base.util;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdBannerLoader {

    public AdBannerLoader(Context context) {
    }

    public void loadBanner(RelativeLayout ad, RelativeLayout banner250) {
    }
}
