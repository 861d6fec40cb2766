/*
 * Gives typed access to LayoutIds.activity_upload_resource: an AspectRatioLinearLayout and two
 * TextViews under a LinearLayout root. The inflate overloads create the view tree and pass its top
 * view to bind, which resolves all three children by id. A missing child raises a
 * NullPointerException carrying its resource name, and no instance is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratec.cfleda.widget.AspectRatioLinearLayout;

import app.res.LayoutIds;
import app.res.ResourceId;
import androidx.viewbinding.ViewBindings;

public final class UploadResourceBinding {
    public final LinearLayout root;
    public final AspectRatioLinearLayout layoutUpload;
    /**
     * Keeps the snake_case id name, while the other two children use camelCase field names.
     */
    public final TextView tv_sms_code_tip;
    public final TextView tvTipUploadSuccess;

    /**
     * The two TextView parameters can be swapped without a compile error. Their order must stay
     * sms tip, then upload-success tip.
     */
    public UploadResourceBinding(LinearLayout root, AspectRatioLinearLayout layout_upload, TextView tv_sms_code_tip, TextView tv_tip_upload_success) {
        this.root = root;
        this.layoutUpload = layout_upload;
        this.tv_sms_code_tip = tv_sms_code_tip;
        this.tvTipUploadSuccess = tv_tip_upload_success;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Returns the view tree unattached and with no parent layout parameters, so the caller places
     * it.
     */
    public static UploadResourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UploadResourceBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot false keeps the inflated view as the return value, and attaching happens
        // below. This needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.activity_upload_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which missing id is reported first: layout_upload, then
     * tv_sms_code_tip, then tv_tip_upload_success.
     */
    public static UploadResourceBinding bind(View root) {
        AspectRatioLinearLayout layout_upload = ViewBindings.findChildViewById(root, ResourceId.layout_upload);
        if (layout_upload == null) {
            throw missingId(root, ResourceId.layout_upload);
        }
        TextView tv_sms_code_tip = ViewBindings.findChildViewById(root, ResourceId.tv_sms_code_tip);
        if (tv_sms_code_tip == null) {
            throw missingId(root, ResourceId.tv_sms_code_tip);
        }
        TextView tv_tip_upload_success = ViewBindings.findChildViewById(root, ResourceId.tv_tip_upload_success);
        if (tv_tip_upload_success == null) {
            throw missingId(root, ResourceId.tv_tip_upload_success);
        }
        // The root must be a LinearLayout, and this is checked only after all three children are
        // found.
        return new UploadResourceBinding((LinearLayout) root, layout_upload, tv_sms_code_tip, tv_tip_upload_success);
    }

    private static NullPointerException missingId(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
