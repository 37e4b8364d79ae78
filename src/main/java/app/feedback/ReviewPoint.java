/*
 * Maps five review choices in both directions, between button view ids and the keyword string
 * stored on each constant.
 */
package app.feedback;

import androidx.annotation.IdRes;

import com.peldator.trost2.ViewIds;

public enum ReviewPoint {
    Empathy("empathy"),
    Support("support"),
    Information("information"),
    Insight("insight"),
    Advice("advice");

    String keyword;

    private ReviewPoint(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Checks the id against buttons 1 through 5 in order. Any id that matches none of them, such
     * as 0, falls back to the empathy keyword instead of failing.
     */
    public static String convertReasonToKeyword(@IdRes int id){
        if(id == ViewIds.btn_review_point_1){
            return ReviewPoint.Empathy.keyword;
        }
        else if(id == ViewIds.btn_review_point_2){
            return ReviewPoint.Support.keyword;
        }
        else if(id == ViewIds.btn_review_point_3){
            return ReviewPoint.Information.keyword;
        }
        else if(id == ViewIds.btn_review_point_4){
            return Insight.keyword;
        }
        else if(id == ViewIds.btn_review_point_5){
            return ReviewPoint.Advice.keyword;
        }
        else{
            return Empathy.keyword;
        }
    }

    /**
     * Compares with equals, so matching is case-sensitive and a null keyword throws
     * NullPointerException. Unlike the reverse mapping, an unknown string such as "Empathy" yields
     * -1 instead of a default button.
     */
    public static int convertKeywordToReason(String keyword){
        if(keyword.equals(Empathy.keyword)){
            return ViewIds.btn_review_point_1;
        }
        else if(keyword.equals(Support.keyword)){
            return ViewIds.btn_review_point_2;
        }
        else if(keyword.equals(Information.keyword)){
            return ViewIds.btn_review_point_3;
        }
        else if(keyword.equals(Insight.keyword)){
            return ViewIds.btn_review_point_4;
        }
        else if(keyword.equals(Advice.keyword)){
            return ViewIds.btn_review_point_5;
        }
        else {
            return -1;
        }
    }
}
