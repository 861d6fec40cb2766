/*
 * Holds typed references to the views of the PDF screen layout, so callers reach them through
 * fields instead of repeated lookups. Callers either inflate the layout through inflate or
 * inflateAttach, both of which end in bind, or pass an already inflated view straight to bind.
 * bind searches the root for four required children in a fixed order and stops at the first one it
 * cannot find. Each field is final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rajat.pdfviewer.PdfRendererView;
import com.ralratec.cfleda.widget.TitleBar;

import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ResourceId;

public final class ActivityPdfBinding {
    public final LinearLayout root;
    public final ImageView ivShare;
    public final LinearLayout layoutShare;
    public final PdfRendererView pdfView;
    public final TitleBar titleBar;

    public ActivityPdfBinding(LinearLayout root, ImageView ivShare, LinearLayout layoutShare,
            PdfRendererView pdfView, TitleBar titleBar) {
        this.root = root;
        this.ivShare = ivShare;
        this.layoutShare = layoutShare;
        this.pdfView = pdfView;
        this.titleBar = titleBar;
    }

    public LinearLayout getRoot() { return root; }

    public static ActivityPdfBinding bind(View view) {
        // id always holds the identifier searched for last, so a failed lookup is reported by name
        // below; if ivShare and layoutShare are found but pdfView is not, id equals
        // ResourceId.pdfView when the throw runs.
        int id = ResourceId.iv_share;
        ImageView ivShare = ViewBindings.findChildViewById(view, id);
        if (ivShare != null) {
            id = ResourceId.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(view, id);
            if (layoutShare != null) {
                id = ResourceId.pdfView;
                PdfRendererView pdfView = ViewBindings.findChildViewById(view, id);
                if (pdfView != null) {
                    id = ResourceId.title_bar;
                    TitleBar titleBar = ViewBindings.findChildViewById(view, id);
                    // The root is cast to LinearLayout only after all four children are found; a
                    // root of another type fails here with ClassCastException.
                    if (titleBar != null) return new ActivityPdfBinding((LinearLayout)view, ivShare,
                            layoutShare, pdfView, titleBar);
                }
            }
        }
        // Reached only when a lookup returned null, because the nested ifs run each later search
        // only after the earlier ones succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityPdfBinding inflate(LayoutInflater inflater) { return inflateAttach(inflater, null, false); }
    public static ActivityPdfBinding inflateAttach(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The layout is always inflated unattached; with the null parent passed by inflate, the
        // inflater has no parent to build layout params for the root from.
        View root = inflater.inflate(LayoutIds.activity_pdf, parent, false);
        // attach set to true with a null parent makes addView fail with NullPointerException, so a
        // parent must be given whenever attach is true.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
