/*
 * Uses reflection to check that every static int field in the listed id holder classes names a
 * resource of the declared type with the field's own name. It also checks styleable arrays against
 * R, the data binding tag on an inflated layout, and reads of one string, one colour and one
 * animation. Failures are collected and reported together rather than stopping at the first.
 */
package com.peldator.trost2

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res2.AnimResources
import app.res2.StyleableRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun everyIdHolderFieldNamesAResourceOfItsType() {
        // Maps each resource type to the holder classes whose fields must all be resources of that
        // type.
        val holders = mapOf(
            "anim" to listOf("app.res2.AnimResources", "app.animation.AnimationIds",
                "com.peldator.trost2.feature.soundplayer.SoundPlayerAnimIds"),
            "color" to listOf("com.peldator.trost2.AppColors", "app.res2.ColorResources", "app.res.ColorIds"),
            "dimen" to listOf("app.res2.DimenResources", "com.peldator.trost2.DimensionIds"),
            "drawable" to listOf("com.peldator.trost2.DrawableResources", "app.res2.DrawableRes2", "app.res.DrawableIds",
                "com.peldator.trost2.feature.soundplayer.SoundPlayerDrawableIds", "app.purchase.generated.DrawableIds"),
            "font" to listOf("com.peldator.trost2.FontResourceIds"),
            "id" to listOf("com.peldator.trost2.ViewIds", "app.res.ViewIds", "app.purchase.generated.ViewIds",
                "com.peldator.trost2.feature.soundplayer.SoundPlayerViewIds",
                "com.peldator.trost2.feature.counseling.my.ClientCounselingViewIds",
                "com.peldator.trost2.feature.alarm.AlarmViewIds",
                "com.peldator.trost2.feature.counseling.course.CounselingCourseViewIds",
                "com.peldator.trost2.feature.counseling.eap.DalneFenViewIds",
                "com.peldator.trost2.feature.search.SearchViewIds"),
            "layout" to listOf("com.peldator.trost2.LayoutResourceIds", "app.res.LayoutIds", "app.purchase.generated.LayoutIds",
                "com.peldator.trost2.feature.soundplayer.SoundPlayerLayoutIds",
                "com.peldator.trost2.feature.counseling.my.ClientCounselingLayouts",
                "com.peldator.trost2.feature.alarm.AlarmLayoutIds",
                "com.peldator.trost2.feature.counseling.course.CounselingCourseLayoutIds",
                "com.peldator.trost2.feature.sample.SampleLayouts", "com.peldator.trost2.feature.search.SearchLayoutIds",
                "com.peldator.trost2.feature.counseling.eap.DalneFenLayouts"),
            "mipmap" to listOf("app.res2.DensityIconRes"),
            "string" to listOf("com.peldator.trost2.StringResourceIds", "app.res.StringIds", "app.res2.StringRes2",
                "com.peldator.trost2.feature.soundplayer.SoundPlayerStringIds"),
            "style" to listOf("app.res2.StyleRes"),
        )
        val res = context.resources
        val wrong = mutableListOf<String>()
        var count = 0
        for ((type, classes) in holders) for (name in classes) {
            for (field in Class.forName(name).declaredFields) {
                // Skips anything that is not a static primitive int, such as companion references
                // or array fields.
                if (!Modifier.isStatic(field.modifiers) || field.type != Int::class.javaPrimitiveType) continue
                // null is passed as the receiver because the field is static.
                val id = field.getInt(null)
                count++
                val found = runCatching { res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id) }.getOrNull()
                // Resource entry names can contain dots while field names use underscores, so a
                // second comparison replaces the dots. For example, "style/Theme.Foo" matches a
                // field named Theme_Foo.
                if (found != "$type/${field.name}" && found?.replace('.', '_') != "$type/${field.name}") {
                    wrong += "$name.${field.name}=0x${Integer.toHexString(id)} -> $found"
                }
            }
        }
        // The failure message lists at most the first 20 mismatches, and the assertion passes only
        // if there are none.
        assertTrue(wrong.take(20).joinToString("\n"), wrong.isEmpty())
        // Without this floor, a run whose holders have no matching fields would pass without
        // checking anything.
        assertTrue(count > 5000)
    }

    @Test
    fun styleableArraysReadTheirOwnAttributes() {
        val res = context.resources
        // Indexing the styleable array with its index constant must give the attribute it was
        // declared for.
        val progress = StyleableRes.CircularChartView[StyleableRes.CircularChartView_cpv_progress]
        assertEquals("attr/cpv_progress", res.getResourceTypeName(progress) + "/" + res.getResourceEntryName(progress))
        assertEquals(R.styleable.UnderLineEditText.toList(), StyleableRes.UnderLineEditText.toList())
    }

    @Test
    fun layoutInflatesWithItsBindingTagAndViews() {
        val root = LayoutInflater.from(context).inflate(LayoutResourceIds.coupon_empty, null)
        // Data binding writes this tag on a layout's root view, so its presence shows the
        // binding-enabled layout was inflated.
        assertEquals("layout/coupon_empty_0", root.tag)
        assertTrue(root.findViewById<android.view.View>(ViewIds.tv_coupon_empty) is TextView)
    }

    @Test
    fun stringColourAndAnimationRead() {
        assertEquals("홈", context.getString(StringResourceIds.client_main_home_tab))
        // The ARGB literal overflows Int, so toInt() gives the signed value that getColor returns.
        assertEquals(0xFFFF7A00.toInt(), ContextCompat.getColor(context, AppColors.trost_orange))
        assertNotNull(AnimationUtils.loadAnimation(context, AnimResources.start_enter))
    }
}
