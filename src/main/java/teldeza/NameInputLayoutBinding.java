/*
 * Holds the views of the name-input dialog: a title, an IP field and a name field each inside its
 * container, and cancel and confirm buttons. The constructor looks each view up once by id on the
 * given root. inflate inflates the layout through PlainViewBinding's helper and wraps the
 * resulting view.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.fenlalia.R;

/** The binding of layout/name_input_layout. */
public class NameInputLayoutBinding extends PlainViewBinding {
    public final TextView titleText;
    public final View ipLayout;
    public final EditText etIp;
    public final View nameLayout;
    public final EditText etName;
    public final Button cancelButton;
    public final Button confirmButton;

    protected NameInputLayoutBinding(View root) {
        super(root);
        // findViewById yields null for an id the layout lacks, so any of these fields can be null.
        titleText = root.findViewById(R.id.title_text);
        ipLayout = root.findViewById(R.id.ip_layout);
        etIp = root.findViewById(R.id.et_ip);
        nameLayout = root.findViewById(R.id.name_layout);
        etName = root.findViewById(R.id.et_name);
        cancelButton = root.findViewById(R.id.cancel_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    /**
     * The layout is added to parent only when attachToParent is true.
     */
    public static NameInputLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NameInputLayoutBinding(inflate(inflater, R.layout.name_input_layout, parent, attachToParent));
    }
}
