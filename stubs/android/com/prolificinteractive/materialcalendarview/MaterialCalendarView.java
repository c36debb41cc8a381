// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView
// (material-calendarview 2.x, not served): a month grid of checkable day views with previous/next
// month buttons. The selection mode comes from the layout's app:mcv_selectionMode ("none",
// "single" (default), "multiple", "range" or their numbers 0-3). Days before the minimum date and
// days a decorator disables cannot be picked; decorators are applied in the order added.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class MaterialCalendarView extends LinearLayout {
    private static final int MODE_NONE = 0, MODE_SINGLE = 1, MODE_MULTIPLE = 2, MODE_RANGE = 3;
    private static final int ACCENT = 0xFFE8505B;

    private final int selectionMode;
    private final float density;
    private final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    private final TextView title;
    private final TextView previous;
    private final LinearLayout[] weeks = new LinearLayout[6];
    private final DayView[] days = new DayView[42];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TreeSet<LocalDate> selected = new TreeSet<>();
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private LocalDate minimumDate;
    private boolean dynamicHeightEnabled;
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        density = getResources().getDisplayMetrics().density;
        String mode = null;
        // Only mcv_selectionMode is read; other mcv_ layout attributes the library honours, such
        // as mcv_selectionColor or mcv_showOtherDates, have no effect here.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("mcv_selectionMode".equals(attrs.getAttributeName(i))) mode = attrs.getAttributeValue(i);
        }
        selectionMode = parseMode(mode);

        LinearLayout header = row();
        previous = label("\u2039", 0);
        title = label("", 1);
        TextView next = label("\u203A", 0);
        // Months change only through these two labels; the library's calendar also pages between
        // months with a swipe.
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1), true));
        next.setOnClickListener(v -> showMonth(month.plusMonths(1), true));
        header.addView(previous);
        header.addView(title);
        header.addView(next);

        LinearLayout weekdays = row();
        for (int i = 0; i < 7; i++) {
            weekdays.addView(label(firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()), 1));
        }
        for (int w = 0; w < 6; w++) {
            weeks[w] = row();
            for (int d = 0; d < 7; d++) {
                DayView day = new DayView(context);
                day.setLayoutParams(new LayoutParams(0, (int) (44 * density), 1));
                day.setOnClickListener(v -> {
                    if (v.isEnabled()) onDayClicked(((DayView) v).day);
                });
                days[w * 7 + d] = day;
                weeks[w].addView(day);
            }
        }
        showMonth(month, false);
    }

    private static int parseMode(String mode) {
        if ("none".equals(mode) || "0".equals(mode)) return MODE_NONE;
        if ("multiple".equals(mode) || "2".equals(mode)) return MODE_MULTIPLE;
        if ("range".equals(mode) || "3".equals(mode)) return MODE_RANGE;
        return MODE_SINGLE;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView label(String text, float weight) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (8 * density);
        label.setPadding(padding * 2, padding, padding * 2, padding);
        label.setLayoutParams(new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return label;
    }

    public State state() {
        return new State();
    }

    public boolean getDynamicHeightEnabled() {
        return dynamicHeightEnabled;
    }

    public void setDynamicHeightEnabled(boolean enabled) {
        dynamicHeightEnabled = enabled;
        showMonth(month, false);
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        invalidateDecorators();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    /** Selects or deselects a day without calling the listeners. */
    public void setDateSelected(CalendarDay day, boolean select) {
        if (day == null) return;
        if (select) selected.add(day.getDate());
        else selected.remove(day.getDate());
        updateChecked();
    }

    /** Deselects every day, calling the date listener for each. */
    public void clearSelection() {
        List<LocalDate> old = new ArrayList<>(selected);
        selected.clear();
        updateChecked();
        for (LocalDate date : old) dispatchDateSelected(CalendarDay.from(date), false);
    }

    private void onDayClicked(CalendarDay day) {
        if (day == null) return;
        LocalDate date = day.getDate();
        boolean select = true;
        if (selectionMode == MODE_NONE) return;
        if (selectionMode == MODE_MULTIPLE) {
            select = !selected.contains(date);
        } else if (selectionMode == MODE_RANGE && selected.size() == 1 && !selected.contains(date)) {
            LocalDate first = selected.first();
            LocalDate from = date.isBefore(first) ? date : first;
            LocalDate to = date.isBefore(first) ? first : date;
            List<CalendarDay> range = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                selected.add(d);
                range.add(CalendarDay.from(d));
            }
            updateChecked();
            if (rangeListener != null) rangeListener.onRangeSelected(this, range);
            return;
        } else if (selectionMode == MODE_RANGE && selected.size() == 1) {
            select = false;
        } else {
            selected.clear();
        }
        if (select) selected.add(date);
        else selected.remove(date);
        updateChecked();
        dispatchDateSelected(day, select);
    }

    private void dispatchDateSelected(CalendarDay day, boolean select) {
        if (dateListener != null) dateListener.onDateSelected(this, day, select);
    }

    private void showMonth(LocalDate first, boolean notify) {
        if (minimumDate != null && first.isBefore(minimumDate.withDayOfMonth(1))) first = minimumDate.withDayOfMonth(1);
        boolean changed = !first.equals(month);
        month = first;
        title.setText(first.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        // Hidden here at the minimum month, while the library keeps its previous-month arrow in
        // place but disabled and faded.
        previous.setVisibility(minimumDate != null && !first.isAfter(minimumDate) ? INVISIBLE : VISIBLE);
        int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        int length = first.lengthOfMonth();
        for (int i = 0; i < days.length; i++) {
            int dayOfMonth = i - offset + 1;
            boolean inMonth = dayOfMonth >= 1 && dayOfMonth <= length;
            days[i].day = inMonth ? CalendarDay.from(first.withDayOfMonth(dayOfMonth)) : null;
            days[i].setVisibility(inMonth ? VISIBLE : INVISIBLE);
            if (!inMonth) days[i].setText("");
            days[i].setContentDescription(inMonth ? days[i].day.getDate().toString() : null);
        }
        int rows = (offset + length + 6) / 7;
        for (int w = 0; w < weeks.length; w++) {
            weeks[w].setVisibility(dynamicHeightEnabled && w >= rows ? GONE : VISIBLE);
        }
        invalidateDecorators();
        if (notify && changed && monthListener != null) monthListener.onMonthChanged(this, CalendarDay.from(first));
    }

    private void invalidateDecorators() {
        for (DayView view : days) {
            if (view.day == null) continue;
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(view.day)) decorator.decorate(facade);
            }
            Drawable selection = facade.selectionDrawable == null ? defaultSelection() : copy(facade.selectionDrawable);
            view.setBackground(new SelectionDrawableWrapper(selection));
            SpannableString text = new SpannableString(String.valueOf(view.day.getDay()));
            for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(text);
            view.setEnabled(!facade.daysDisabled && (minimumDate == null || !view.day.getDate().isBefore(minimumDate)));
        }
        updateChecked();
    }

    private void updateChecked() {
        for (DayView view : days) view.setChecked(view.day != null && selected.contains(view.day.getDate()));
    }

    private Drawable copy(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable(getResources()).mutate();
    }

    private static Drawable defaultSelection() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // A fixed colour here; the library's default selection colour is taken from the theme's
        // accent colour.
        circle.setColor(ACCENT);
        StateListDrawable selection = new StateListDrawable();
        selection.addState(new int[] {android.R.attr.state_checked}, circle);
        selection.addState(new int[0], new ColorDrawable(0));
        return selection;
    }

    // One day cell; its content description is the ISO date, e.g. "2025-03-15".
    private static class DayView extends CheckedTextView {
        CalendarDay day;

        DayView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(new ColorStateList(
                    new int[][] {{android.R.attr.state_checked}, {-android.R.attr.state_enabled}, {}},
                    new int[] {0xFFFFFFFF, 0xFFC4C4C4, 0xFF333333}));
        }
    }

    public class State {
        State() {}

        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    /**
     * Sets only a minimum date, and the grid is always a whole month; the library's StateBuilder
     * also sets a maximum date, the first day of the week and month or week mode.
     */
    public class StateBuilder {
        private LocalDate minimum = minimumDate;

        StateBuilder() {}

        public StateBuilder setMinimumDate(LocalDate date) {
            minimum = date;
            return this;
        }

        public void commit() {
            minimumDate = minimum;
            showMonth(month, false);
        }
    }
}
