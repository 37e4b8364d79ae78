package app.res;

import com.peldator.trost2.R;

/**
 * The ids that the review pages and their bindings read through one holder: layouts, views,
 * drawables and the data-binding field id, each read from R.
 */
public final class AppResources {
    public static final class layout {
        public static final int fragment_new_review_first_rating = R.layout.fragment_new_review_first_rating;
        public static final int fragment_new_review_first_write = R.layout.fragment_new_review_first_write;
    }
    public static final class LayoutIds {
        public static final int fragment_agreement = R.layout.fragment_agreement;
        public static final int fragment_new_review_first_rating = R.layout.fragment_new_review_first_rating;
        public static final int fragment_new_review_first_write = R.layout.fragment_new_review_first_write;
    }
    public static final class id {
        public static final int edit_text = R.id.edit_text;
        public static final int edit_text_2 = R.id.edit_text_2;
    }
    public static final class ViewIds {
        public static final int btn_submit = R.id.btn_submit;
        public static final int checkbox_1 = R.id.checkbox_1;
        public static final int checkbox_2 = R.id.checkbox_2;
        public static final int checkbox_3 = R.id.checkbox_3;
        public static final int checkbox_4 = R.id.checkbox_4;
        public static final int checkbox_5 = R.id.checkbox_5;
        public static final int edit_text = R.id.edit_text;
        public static final int edit_text_2 = R.id.edit_text_2;
        public static final int icon_radio = R.id.icon_radio;
        public static final int image_banner = R.id.image_banner;
        public static final int img_partner = R.id.img_partner;
        public static final int layout_content = R.id.layout_content;
        public static final int layout_edittext_2 = R.id.layout_edittext_2;
        public static final int layout_radio = R.id.layout_radio;
        public static final int radio_1 = R.id.radio_1;
        public static final int radio_2 = R.id.radio_2;
        public static final int radio_group = R.id.radio_group;
        public static final int rating_bar = R.id.rating_bar;
        public static final int rating_star_1 = R.id.rating_star_1;
        public static final int rating_star_2 = R.id.rating_star_2;
        public static final int rating_star_3 = R.id.rating_star_3;
        public static final int rating_star_4 = R.id.rating_star_4;
        public static final int rating_star_5 = R.id.rating_star_5;
        public static final int scrollview = R.id.scrollview;
        public static final int text_edit_length = R.id.text_edit_length;
        public static final int text_guide_bottom = R.id.text_guide_bottom;
        public static final int text_guide_title_bottom = R.id.text_guide_title_bottom;
        public static final int text_partner_name = R.id.text_partner_name;
        public static final int text_ratings = R.id.text_ratings;
        public static final int text_subtitle = R.id.text_subtitle;
        public static final int text_subtitle_edittext_2 = R.id.text_subtitle_edittext_2;
        public static final int text_subtitle_radio = R.id.text_subtitle_radio;
        public static final int text_title_check_1 = R.id.text_title_check_1;
        public static final int text_title_check_1_guide = R.id.text_title_check_1_guide;
        public static final int text_title_check_2 = R.id.text_title_check_2;
        public static final int text_title_check_2_guide = R.id.text_title_check_2_guide;
        public static final int text_title_check_3 = R.id.text_title_check_3;
        public static final int text_title_check_4 = R.id.text_title_check_4;
        public static final int view_blank_1 = R.id.view_blank_1;
        public static final int view_blank_2 = R.id.view_blank_2;
        public static final int view_blank_3 = R.id.view_blank_3;
        public static final int view_blank_4 = R.id.view_blank_4;
        public static final int view_edit = R.id.view_edit;
        public static final int view_edit_2 = R.id.view_edit_2;
    }
    public static final class drawable {
        public static final int icon_rating_off = R.drawable.icon_rating_off;
        public static final int icon_rating_on = R.drawable.icon_rating_on;
    }
    public static final class BindingIds {
        public static final int _all = app.res.BindingIds._all;
    }
}
