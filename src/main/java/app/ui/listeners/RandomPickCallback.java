/*
 * Result handler for the owner's callback: both the failure and the success method end in one call
 * to owner.callback.b with a string.
 */
package app.ui.listeners;

import android.text.TextUtils;

import g.b.f.y6;
import g.b.i.n.a;

import java.util.List;

import white.allvideo.videodownloader.saver.activity.Meta_First0;

public class RandomPickCallback implements a {

    public final Meta_First0.CountryCallback owner;

    public RandomPickCallback(Meta_First0.CountryCallback owner) {
        this.owner = owner;
    }

    // On failure, fall back to a random entry of the activity's list
    @Override
    public void a(g.b.i.p.n_2 error) {
        a callback = this.owner.callback;
        List<String> list = owner.activity.countryList;
        // nextInt(size) gives an index from 0 to size-1, so with three entries the pick is index
        // 0, 1 or 2.
        callback.b(String.valueOf(list.get(owner.activity.random.nextInt(list.size()))));
    }

    @Override
    public void b(Object obj) {
        y6 response = (y6) obj;

        g.b.c.c.i.b userInfo = response.d;
        String str = "";
        // The string falls back in steps: userInfo.b() if it is non-empty, otherwise the b() of
        // the first element of userInfo.g() when that list has entries, otherwise "". A null d
        // field also yields "".
        if (userInfo != null) {

            if (TextUtils.isEmpty(userInfo.b())) {

                if (userInfo.g() != null && userInfo.g().size() > 0) {

                    str = ((g.b.c.c.i.c) userInfo.g().get(0)).b();
                    if(str==null)
                        str="";
                }

            } else { str =  userInfo.b();
                if(str==null)
                    str="";
            }

        }
        owner.callback.b(str);


    }
}
