/*
 * Builds a rounded, filled background whose paint carries a colored shadow, then wraps it in a
 * LayerDrawable with fixed insets. The requested gravity decides the padding and the vertical
 * shadow offset. The view is switched to a software layer so the paint's shadow layer is drawn.
 */
package app.helper;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

public class ShadowBackground {

    /**
     * elvt holds the cornerRadius dimension in pixels; it sets all eight corner radii and, divided
     * by three, the shadow blur. scale holds the elevation dimension truncated to whole pixels.
     */
    public static Drawable generateBackgroundWithShadow(View view, @ColorRes int backgroundColor, @DimenRes int cornerRadius,
                                                        @ColorRes int shadowColor, @DimenRes int elevation,
                                                        int shadowGravity){

        float     elvt        = view.getContext().getResources().getDimension(cornerRadius);
        int       scale       = (int) view.getContext().getResources().getDimension(elevation);
        int       sc          = ContextCompat.getColor(view.getContext(), shadowColor);
        int       bc          = ContextCompat.getColor(view.getContext(), backgroundColor);

        float[]   innerR      = new float[]{elvt, elvt, elvt, elvt, elvt, elvt, elvt, elvt};
        Drawable  background;
        Paint     paint       = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(elvt, 0.0f, 0.0f, 0);

        Rect      shadowPadding = new Rect();
        shadowPadding.left  = 0;
        shadowPadding.right = 0;
        int shadowOffsetY     = 0;

        // For scale 6: TOP pads the top by 12 and shifts the shadow up by 2. CENTER pads top and
        // bottom by 6 with no shift. BOTTOM and any other value pad the top by 6 and the bottom by
        // 12, shifting the shadow down by 3.
        switch(shadowGravity){
            case Gravity.TOP:
                shadowPadding.top    = scale *2;
                shadowOffsetY        = scale * (-1) /3;
                break;
            case Gravity.CENTER:
                shadowPadding.top    = scale;
                shadowPadding.bottom = scale;
                shadowOffsetY        = 0;
                break;
            case Gravity.BOTTOM:
            default:
                shadowPadding.top    = scale;
                shadowPadding.bottom = scale *2;
                shadowOffsetY        = scale / 3;
                break;
        }

        background = new ShapeDrawable();
        ((ShapeDrawable) background).setPadding(shadowPadding);
        ((ShapeDrawable) background).getPaint().setColor(bc);
        ((ShapeDrawable) background).getPaint().setShadowLayer(elvt/3, 0, shadowOffsetY, sc);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, ((ShapeDrawable) background).getPaint());
        ((ShapeDrawable) background).setShape(new RoundRectShape(innerR,null,null));
        Drawable dr = new LayerDrawable(new Drawable[]{background});

        ((LayerDrawable)dr).setLayerInset(0, scale, scale*2, scale, scale*2);

        return dr;
    }

}
