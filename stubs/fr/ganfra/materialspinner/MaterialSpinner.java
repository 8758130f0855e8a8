// Stand-in (stubs/) for the MaterialSpinner library: a Spinner whose position 0 is a hint row
// (the spinner's prompt) that shows the error's text in dark red, in place of the prompt, while one is set.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * Extends Spinner, where the library's MaterialSpinner extends AppCompatSpinner.
 */
public class MaterialSpinner extends Spinner {
    private CharSequence error;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DROPDOWN);
    }

    /**
     * The error replaces the hint row's text here; the library draws it below the spinner's
     * underline.
     */
    public void setError(CharSequence error) {
        this.error = error;
        if (getAdapter() != null) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(final SpinnerAdapter items) {
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.getCount() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position == 0 ? getPrompt() : items.getItem(position - 1);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return position == 0 ? hint(parent) : items.getView(position - 1, null, parent);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return position == 0 ? hint(parent) : items.getDropDownView(position - 1, null, parent);
            }
        });
    }

    private View hint(ViewGroup parent) {
        TextView hint = new TextView(getContext());
        hint.setText(error == null ? getPrompt() : error);
        if (error != null) hint.setTextColor(0xFFB00020);
        return hint;
    }
}
