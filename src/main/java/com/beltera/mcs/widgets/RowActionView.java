package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedNormalImageView;

/**
 * Generic Row Action View implementation.
 * This View provides a generic way to display text, as rows.
 * <p>
 * e.g. : Can be used as rows on a settings screen.
 * R.layout.row_action_layout provides the UI template of the row.
 * Any number of RowActionView instances can be created providing any text to be shown.
 * <p>
 * Provides interaction with the extracted fields of row in the instantiated of this view.
 */
public class RowActionView extends RelativeLayout
{

    ImageView leftIconNonBranded;
    OndotBrandedNormalImageView leftIconBranded;
    TextView primaryTextView;
    TextView secondaryTextView;
    TextView primaryTextTailView;
    TextView secondaryTextTailView;
    ImageView rightArrow;
    RelativeLayout textLayoutTail;
    /**
     * Selects which of the two left icon views is shown and which one receives leftIcon.
     */
    private boolean iconBranded = false;
    /**
     * -1 means no icon, and applyLeftIcon then leaves the image alone.
     */
    private int leftIcon;
    private String primaryText = null;
    private String secondaryText = null;
    private String primaryTextTail = null;
    private String secondaryTextTail = null;
    private String contentDescription = null;
    private Context context;

    /**
     * Creates an instance of this view with the given arguments.
     *
     * @param context            application context
     * @param isIconBranded      if left icon shown should be branded (this is for correct opacity)
     * @param leftIcon           the icon to be displayed on the left side of the view
     * @param primaryText        text to be displayed at the top of the view
     * @param secondaryText      supplemental text to be displayed after primary text view
     * @param contentDescription content description for this view
     */
    public RowActionView( Context context, boolean isIconBranded,
            int leftIcon, String primaryText, String secondaryText,
            String contentDescription )
    {
        super( context );
        this.context = context;

        this.iconBranded = isIconBranded;
        this.leftIcon = leftIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.contentDescription = contentDescription;
        init();
    }

    /**
     * Reads the row content from XML attributes. A text attribute that is absent leaves its field
     * null, and its view keeps the layout's own setting.
     */
    public RowActionView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        this.context = context;

        TypedArray a = context.obtainStyledAttributes( attrs,
                                                       R.styleable.RowActionView );
        iconBranded = a.getBoolean( R.styleable.RowActionView_isIconBranded,
                                    false );
        primaryText = a.getString( R.styleable.RowActionView_primaryText );
        secondaryText = a.getString( R.styleable.RowActionView_secondaryText );
        primaryTextTail = a.getString( R.styleable.RowActionView_primaryTextTail );
        secondaryTextTail = a.getString( R.styleable.RowActionView_secondaryTextTail );

        contentDescription =
                a.getString( R.styleable.RowActionView_contentDescription );
        // With no leftIcon attribute the id is -1, so no image is set.
        leftIcon = a.getResourceId( R.styleable.RowActionView_leftIcon, -1 );
        a.recycle();
        init();
    }

    /**
     * This constructor inflates no layout, so the view fields stay null until init() runs.
     * showRightArrow needs them.
     */
    public RowActionView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Extracts all required views out of the row layout.
     *
     * @param view the row layout in which the required views need to be searched
     */
    private void bindViews( View view )
    {
        primaryTextView = view.findViewById( R.id.primary_text );
        secondaryTextView = view.findViewById( R.id.secondary_text );
        primaryTextTailView = view.findViewById(R.id.primary_text_tail);
        secondaryTextTailView = view.findViewById(R.id.secondary_text_tail);
        textLayoutTail = view.findViewById(R.id.text_layout_tail);
        leftIconNonBranded =
                view.findViewById( R.id.left_icon_non_branded );
        leftIconBranded =
                view.findViewById( R.id.left_icon_branded );
        rightArrow =  view.findViewById( R.id.right_arrow );

        // This must run before applyLeftIcon, which writes to the icon view that the same flag
        // selects.
        if ( iconBranded )
        {
            leftIconNonBranded.setVisibility( View.GONE );
            leftIconBranded.setVisibility( View.VISIBLE );
        }
        else
        {
            leftIconBranded.setVisibility( View.GONE );
            leftIconNonBranded.setVisibility( View.VISIBLE );
        }

        applyLeftIcon();
        applyTexts();
        applyContentDescription();
    }

    /**
     * Initialize.
     */
    public void init()
    {
        // Passing this as root attaches the layout to the row. Values stored by the setters reach
        // the views only when bindViews runs.
        View view = View.inflate( context, R.layout.row_action_layout, this );
        bindViews( view );
    }

    /**
     * This overloads View.setContentDescription(CharSequence), and a String argument selects it.
     * It only stores the text for applyContentDescription and leaves the row's own description
     * unchanged.
     */
    public void setContentDescription( String text )
    {
        try
        {
            contentDescription = text;
        }
        catch ( Exception ex )
        {
        }
    }

    /**
     * Like the other setters, this only stores the value. The views change on the next init().
     */
    public void setIconBranded( boolean isBranded )
    {
        try
        {
            iconBranded = isBranded;
        }
        catch ( Exception ex )
        {
        }
    }

    public void setLeftIcon( int icon )
    {
        try
        {
            leftIcon = icon;
        }
        catch ( Exception ex )
        {
        }
    }

    public void setPrimaryText( String text )
    {
        try
        {
            primaryText = text;
        }
        catch ( Exception ex )
        {
        }
    }

    public void setPrimaryTextTail( String text )
    {
        try
        {
            primaryTextTail = text;
        }
        catch ( Exception ex )
        {
        }
    }

    public void setSecondaryText( String text )
    {
        try
        {
            secondaryText = text;
        }
        catch ( Exception ex )
        {
        }
    }

    public void setSecondaryTextTail( String text )
    {
        try
        {
            secondaryTextTail = text;
        }
        catch ( Exception ex )
        {
        }
    }

    /**
     * Displays the left icon provided to this row action view.
     */
    private void applyLeftIcon()
    {
        if ( leftIcon != -1 )
        {
            if ( iconBranded )
            {
                this.leftIconBranded.setImageResource( leftIcon );
            }
            else
            {
                this.leftIconNonBranded.setImageResource( leftIcon );
            }
        }
    }

    /**
     * Applies primary and secondary texts on the row layout.
     */
    private void applyTexts()
    {
        // Texts only ever make views VISIBLE. Null or empty text leaves a view as the layout
        // defined it, and it never hides a view that is already shown.
        if ( primaryText != null && !primaryText.isEmpty() )
        {
            primaryTextView.setVisibility( View.VISIBLE );
            primaryTextView.setText( primaryText );
        }

        if ( secondaryText != null && !secondaryText.isEmpty() )
        {
            secondaryTextView.setVisibility( View.VISIBLE );
            secondaryTextView.setText( secondaryText );
        }

        // Either tail text hides the right arrow. A later showRightArrow(true) shows it again.
        if ( primaryTextTail != null && !primaryTextTail.isEmpty() )
        {
            textLayoutTail.setVisibility( View.VISIBLE );
            primaryTextTailView.setVisibility(View.VISIBLE);
            primaryTextTailView.setText(primaryTextTail);
            showRightArrow(false);
        }

        if ( secondaryTextTail != null && !secondaryTextTail.isEmpty() )
        {
            textLayoutTail.setVisibility( View.VISIBLE );
            secondaryTextTailView.setVisibility(View.VISIBLE);
            secondaryTextTailView.setText(secondaryTextTail);
            showRightArrow(false);
        }
    }

    /**
     * Displays or hides right arrow
     *
     * @param shouldShow - true if right arrow to be shown
     */
    public void showRightArrow( boolean shouldShow )
    {
        int visibility = shouldShow ? View.VISIBLE : View.GONE;
        rightArrow.setVisibility( visibility );
    }

    /**
     * Applies content description that was injected into this view.
     */
    private void applyContentDescription()
    {
        try
        {
            if ( contentDescription != null &&
                    !contentDescription.isEmpty() )
            {
                // The description is set on the primary text view, not on the row itself.
                primaryTextView.setContentDescription( contentDescription );
            }
        }
        catch ( Exception ex )
        {
        }
    }
}
