/*
 * Records where the latest touch went down on this web view, in view coordinates, so other code
 * can read it through getClickX and getClickY.
 */
package white.allvideo.videodownloader.saver.Browser.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class TouchableWebView extends WebView implements View.OnTouchListener {

    public float clickX;
    public float clickY;

    public TouchableWebView(Context context, AttributeSet attr){
        super(context, attr);

        // The view registers itself as its own touch listener, so every touch passes through
        // onTouch first.
        this.setOnTouchListener(this);
    }

    public float getClickX(){
        return clickX;
    }

    public float getClickY(){ return clickY;}

    @Override
    public boolean onTouch(View v, MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            clickX = event.getX();
            clickY = event.getY();


        }
        // Returning false lets the WebView still handle the touch itself, such as scrolling and
        // tapping links.
        return false;
    }
}
