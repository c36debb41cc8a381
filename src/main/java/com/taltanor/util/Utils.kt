/*
 * Stateless helpers shared across screens. They turn failed Retrofit replies into a message, build
 * inline HTML colour markup, restart the app at login, add icon labels to a ConstraintLayout Flow,
 * crop bitmaps into bordered circles, rasterise SVG text and reformat date and time strings. The
 * date helpers read fixed year-month-day patterns and return an empty string instead of throwing
 * when parsing fails. The object holds no fields, so calls may come in any order.
 */
package com.taltanor.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.caverock.androidsvg.SVG
import com.google.android.material.snackbar.Snackbar
import com.taltanor.R
import com.taltanor.api.ApiClient
import com.taltanor.model.response.ErrorResponse
import com.taltanor.ui.auth.LoginActivity

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.min
import kotlin.math.roundToInt

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response

object Utils {
    fun parseError(response: Response<*>): String {
        // The error body is decoded with the converter the shared Retrofit client supplies for
        // ErrorResponse, with no annotations passed to the lookup.
        val converter: Converter<ResponseBody?, ErrorResponse?> = ApiClient.getClient()!!.responseBodyConverter(ErrorResponse::class.java, arrayOfNulls<Annotation>(0))
        var error: ErrorResponse?
        try {
            // A 2xx reply has no error body, which yields an empty string as well.
            error = converter.convert(response.errorBody() ?: return "")
        } catch (e: IOException) {
            // A read or conversion IOException gives the same empty string as a missing body, so
            // callers cannot tell the two apart.
            return ""
        }
        // If the converted object or its message is null, toString gives the text "null", not an
        // empty string.
        return error?.message.toString()
    }

    fun printHashKey(context: Context) {
        try {
            val info: PackageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Logs one SHA hash for each signing certificate, so an app with several signers
            // prints several lines.
            for (signature in info.signatures) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Flag 0 is Base64 default encoding, which ends the output with a line break.
                val hashKey = String(Base64.encode(md.digest(), 0))
                Log.i("TAG", "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: NoSuchAlgorithmException) {
            Log.e("TAG", "printHashKey()", e)
        } catch (e: Exception) {
            // Any other failure, such as the package lookup, is logged in the same way and nothing
            // is printed.
            Log.e("TAG", "printHashKey()", e)
        }
    }

    @JvmStatic
    fun showSnackBar(view: View,message:String){
        Snackbar.make(view,message,Snackbar.LENGTH_SHORT)
            .show()
    }

    @JvmStatic
    fun getColoredSpanned(text: String, color: String): String {
        // Plain string insertion: neither text nor colour is escaped, and the colour goes in
        // unquoted, so "#FF0000" with "Hi" wraps Hi in a font tag with that colour.
        return "<font color=$color>$text</font>"
    }

    @JvmStatic
    fun getColoredBoldSpanned(text: String, color: String): String {
        return "<font color=$color><b>$text</b></font>"
    }

    @JvmStatic
    fun getColoredBoldSpannedBig(text: String, color: String): String {
        return "<font color=$color><b><big>$text</big></b></font>"
    }

    fun gotoLoginActivityWithEmptyBackstack(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK removes every existing activity in the task, so Back cannot return behind
        // login, and NEW_TASK also lets a non-activity context start it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    @JvmStatic
    fun createTextViewAndAddInFlow(context: Context, text: String, icon: Int, root: ConstraintLayout, flow: Flow) {
        val tv = TextView(context)
        // Flow tracks its members by view id, so each new view needs a generated id before it is
        // added.
        tv.id = View.generateViewId()
        tv.text = text
        tv.compoundDrawablePadding = context.resources.getDimension(R.dimen._16sdp).roundToInt()
        tv.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        tv.setTextColor(Color.parseColor("#2A2A2A"))
        tv.typeface = ResourcesCompat.getFont(context, R.font.poppins)
        tv.textSize = 16f
        tv.maxLines = 2
        // A fixed width gives every Flow item the same size so the columns line up, and text past
        // two lines is not shown.
        tv.width = context.resources.getDimension(R.dimen._120sdp).roundToInt()

        // Icon scaled down to 70% of its intrinsic width
        ResourcesCompat.getDrawable(context.resources, icon, context.theme)!!.apply {
            val newSize = (this.intrinsicWidth * 0.7).toInt()
            // setCompoundDrawables uses these bounds as given, so the icon is drawn square. An
            // intrinsic width of 48 gives 33.6, which truncates to 33, even for a drawable that is
            // not square.
            this.setBounds(0, 0, newSize, newSize)
            tv.setCompoundDrawables(this, null, null, null)
        }
        // The view joins the layout first, because a Flow only positions children of its own
        // ConstraintLayout.
        root.addView(tv)
        flow.addView(tv)
    }

    @JvmStatic
    fun createTextViewAndAddInFlowWithLeftIcon(context: Context, title: String, icon: Int, constraintLayout: ConstraintLayout?, activityFlow: Flow?) {
        val padding4dp = context.resources.getDimension(R.dimen._4sdp).roundToInt()

        val tv = TextView(context)
        tv.id = View.generateViewId()
        tv.text = title
        tv.compoundDrawablePadding = padding4dp
        tv.gravity = Gravity.START
        tv.setTextColor(Color.parseColor("#2A2A2A"))
        tv.typeface = ResourcesCompat.getFont(context, R.font.poppins)
        tv.textSize = 16f
        tv.width = context.resources.getDimension(R.dimen._100sdp).roundToInt()
        tv.maxLines = 2
        tv.setPadding(padding4dp, padding4dp, padding4dp, padding4dp)
        // Unlike the first variant, the icon keeps its intrinsic size and the text is not
        // vertically centred.
        tv.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(context.resources, icon, context.theme), null, null, null)

        // A null layout or flow skips that step silently. With a flow but no layout, the view is
        // referenced but never attached.
        constraintLayout?.addView(tv)
        activityFlow?.addView(tv)
    }

    /**
     * This is a member extension, so it can only be called where Utils is in scope as a receiver.
     * The result grows by twice the border on each axis, and the picture is cropped to a circle
     * whose radius is half the shorter side. A 100x80 bitmap with border 4 gives 108x88, radius 40
     * and centre (54, 44).
     */
    fun Bitmap.createBitmapWithBorder(borderSize: Float, borderColor: Int): Bitmap {
        val widthWithBorder = this.width + (borderSize * 2).toInt()
        val heightWithBorder = this.height + (borderSize * 2).toInt()
        val radius = min(this.width / 2, this.height / 2).toFloat()

        val centerX = (this.width / 2) + borderSize
        val centerY = (this.height / 2) + borderSize

        var bitmapWithBorder = Bitmap.createBitmap(widthWithBorder, heightWithBorder, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        val canvas = Canvas(bitmapWithBorder)

        // The canvas starts fully transparent, so everything outside the circle stays clear.
        canvas.drawARGB(0, 0, 0, 0)

        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        canvas.drawCircle(centerX, centerY, radius, paint)
        // SRC_IN keeps source pixels only where the opaque circle was just painted, which produces
        // the circular crop.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(this, borderSize, borderSize, paint)

        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        // The stroke is centred on the circle edge, so with border 4 the ring spans radius 38 to
        // 42 and stays inside the 4 px margin.
        paint.strokeWidth = borderSize
        canvas.drawCircle(centerX, centerY, radius, paint)

        return bitmapWithBorder
    }

    @Throws(ParseException::class)
    fun parseDate(time: String?): String {
        // The day of month is read first to choose its suffix. The suffix is quoted because
        // SimpleDateFormat treats unquoted letters as fields or rejects them. Day 22 gives the
        // pattern d'nd' MMM, which prints 22nd followed by the short month name.
        val inputPattern = "yyyy-MM-dd"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
        var date: Date? = null
        var str: String = ""
        try {
            date = inputFormat.parse(time)
            val df = SimpleDateFormat("d")
            val newStr = df.format(date)
            val day = newStr.toInt()
            val outputPattern = "d'${getDayNumberSuffix(day)}' MMM"
            val outputFormat = SimpleDateFormat(outputPattern, Locale.US)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            // Text that does not match year-month-day gives an empty result, and the exception is
            // printed, not rethrown.
            e.printStackTrace()
        }
        return str
    }
    /**
     * Follows the same steps as parseDate and appends a comma and the four-digit year, e.g. 3rd,
     * then the short month, a comma and the year.
     */
    fun parseDateWithYear(time: String?): String {
        val inputPattern = "yyyy-MM-dd"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
        var date: Date? = null
        var str: String = ""
        try {
            date = inputFormat.parse(time)
            val df = SimpleDateFormat("d")
            val newStr = df.format(date)
            val day = newStr.toInt()
            val outputPattern = "d'${getDayNumberSuffix(day)}' MMM, yyyy"
            val outputFormat = SimpleDateFormat(outputPattern, Locale.US)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }
    /**
     * Only reorders the fields: day first, day and month padded to two digits, all joined with
     * hyphens.
     */
    fun parseDateNumeric(time: String?): String {
        val inputPattern = "yyyy-MM-dd"
        val outputPattern = "dd-MM-yyyy"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
        val outputFormat = SimpleDateFormat(outputPattern, Locale.US)
        var date: Date? = null
        var str: String = ""

        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * The 11..13 check must come before the last-digit checks, or 11, 12 and 13 would read 11st,
     * 12nd and 13rd. 21 still gives st and 23 gives rd.
     */
    private fun getDayNumberSuffix(day: Int): String {
        return when {
            day in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
    }

    /**
     * The document width and height are overridden to 300, so output is always 300x300 whatever
     * the source size. A document width of -1 gives null, and parse failures from
     * SVG.getFromString are not caught here.
     */
    fun getBitmapFromSVG(svg: String): Bitmap? {
        val svgImage: SVG = SVG.getFromString(svg)
        if (svgImage.documentWidth != -1f) {
            svgImage.documentHeight = 300F
            svgImage.documentWidth = 300F
            val newBM = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
            val bmCanvas = Canvas(newBM)
            // Alpha 0 leaves the bitmap fully transparent, so the white channels have no visible
            // effect.
            bmCanvas.drawARGB(0, 255, 255, 255)
            svgImage.renderToCanvas(bmCanvas)
            return newBM
        } else return null
    }

    @Throws(ParseException::class)
    fun parseTime(time: String?): String {
        // The parser and the formatter both use the default time zone, so no shift occurs: a value
        // ending 14:05:30 becomes 14:05.
        val inputPattern = "yyyy-MM-dd HH:mm:ss"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)
        var date: Date? = null
        var str: String = ""
        try {
            date = inputFormat.parse(time)
            val outputFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            outputFormat.timeZone = TimeZone.getDefault()
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }
}
