/*
 * Lists store products as selectable cards. setItems replaces the list and, if nothing is selected
 * yet, selects the first promoted item. bindViewHolder fills each card, switching between a plain
 * layout and a promo layout and colouring the text by whether the position equals selectedIndex.
 * SkuViewHolder looks up the card's child views once and keeps null for any that is missing or of
 * another type, so every bind step checks for null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import co.solvaza.library.objects.SkuInfo;
import co.solvaza.sonoscontroller.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SkuListAdapter extends unnamed.BaseListAdapter {

	@NotNull
	public final MediaType screenType;

	@NotNull
	public final AnalyticsHelper eventTrackingManager;
	/**
	 * Index of the selected card, or -1 for none. It starts at -1, and setItems preselects only
	 * while it is still -1, so an earlier choice survives later item updates.
	 */
	public int selectedIndex;

	@Override
	@NotNull
	public BaseViewHolder createViewHolder(@NotNull final View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		SkuViewHolder viewHolder = new SkuListAdapter.SkuViewHolder(view);
		view.setOnClickListener(new DirectStoreClickListener(this, viewHolder, 0));
		return viewHolder;
	}

	@Override
	public void setItems(@NotNull List items) {
		// The items are replaced and redrawn before preselection, so the promoted search runs over
		// the new list. setSelectedPosition redraws again if it changes the index.
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
		int promotedIndex = -1;
		if (this.selectedIndex == -1) {
			// preselect the first promoted item, or none
			int index = 0;
			// Example: promoted flags [false, true, true] give index 1. With no promoted item,
			// promotedIndex stays -1, which equals the current selection, so setSelectedPosition
			// changes nothing.
			for (SkuInfo skuInfo : (List<SkuInfo>) items) {
				if (skuInfo.isPromoted()) {
					promotedIndex = index;
					break;
				}
				index++;
			}
			this.setSelectedPosition(promotedIndex);
		}
	}

	@Override
	public void bindViewHolder(BaseViewHolder holder, int position, SkuInfo skuInfo, String prefix, String subscriptionPeriod, String displayName, String promoPrice, boolean grouped, String promoTitle, boolean lastItem, boolean activeSection, boolean deviceId, boolean extraOption) {
		final SkuViewHolder viewHolder = (SkuViewHolder)holder;
		Intrinsics.checkNotNullParameter(subscriptionPeriod, "subscriptionPeriod");
		Intrinsics.checkNotNullParameter(displayName, "displayName");

		boolean isSelect = position == this.selectedIndex;
		AppCompatImageView checkIcon = viewHolder.checkIcon;
		if (checkIcon != null) {
			// The check icon shows on promoted items only when there are several items, and always
			// on a lone item.
			boolean showCheck = skuInfo.isPromoted() && getItemCount() > 1 || getItemCount() == 1;
			checkIcon.setVisibility(showCheck ? View.VISIBLE : View.GONE);
		}

		ViewGroup cardContainer = viewHolder.cardContainer;
		if (cardContainer != null) {
			cardContainer.setSelected(isSelect);
		}

		// A lone card gets the selected background whatever selectedIndex is, just as the check
		// icon always shows on it.
		if (this.getItemCount() == 1) {
			cardContainer = viewHolder.cardContainer;
			if (cardContainer != null) {
				cardContainer.setBackgroundResource(R.drawable.bg_ds_onboard_item_selected);
			}
		}

		boolean showTrial;
		// showTrial holds only when activeSection is set and a promo title is given. It hides the
		// intro, title and price and shows the promo group, check container and trial text, so
		// each card shows exactly one of the two sets.
		if (activeSection && promoTitle != null) {
			showTrial = true;
		} else {
			showTrial = false;
		}

		View view = viewHolder.introView;
		if (view != null) {
			view.setVisibility(showTrial ? View.GONE : View.VISIBLE);
		}

		view = viewHolder.titleView;
		if (view != null) {
			view.setVisibility(showTrial ? View.GONE : View.VISIBLE);
		}

		view = viewHolder.priceView;
		if (view != null) {
			view.setVisibility(showTrial ? View.GONE : View.VISIBLE);
		}

		Group promoGroup = viewHolder.promoGroup;
		if (promoGroup != null) {
			promoGroup.setVisibility(showTrial ? View.VISIBLE : View.GONE);
		}

		view = viewHolder.checkContainer;
		if (view != null) {
			view.setVisibility(showTrial ? View.VISIBLE : View.GONE);
		}

		view = viewHolder.trialView;
		if (view != null) {
			view.setVisibility(showTrial ? View.VISIBLE : View.GONE);
		}

		AppCompatTextView textView;
		if (showTrial) {
			textView = viewHolder.trialView;
			if (textView != null) {
				// The trial line puts prefix into the sku_trial_format string.
				textView.setText(textView.getContext().getString(R.string.sku_trial_format, prefix));
			}
		}

		textView = viewHolder.titleView;
		if (textView != null) {
			textView.setText(displayName);
		}

		Context context = viewHolder.itemView.getContext();
		if (context != null) {
			textView = viewHolder.introView;
			if (textView != null) {
				String introText;
				// With a promo title, the intro line formats prefix and subscription period
				// together; without one, it shows prefix alone.
				if (promoTitle != null) {
					introText = context.getString(R.string.sku_intro_format, prefix, subscriptionPeriod);
				} else {
					introText = prefix;
				}

				textView.setText(introText);
			}

			// Selected cards get white title, subtitle, intro and price text; unselected cards use
			// one colour for the texts and another for the price. All of this is skipped when the
			// item view has no context.
			int color = ContextCompat.getColor(context, isSelect ? com.ironsource.sdk.mediation.R.color.white : R.color.sku_text_unselected);
			textView = viewHolder.titleView;
			if (textView != null) {
				textView.setTextColor(color);
			}

			textView = viewHolder.subtitleView;
			if (textView != null) {
				textView.setTextColor(color);
			}

			textView = viewHolder.introView;
			if (textView != null) {
				textView.setTextColor(color);
			}

			color = ContextCompat.getColor(context, !isSelect ? R.color.sku_price_unselected : com.ironsource.sdk.mediation.R.color.white);
			textView = viewHolder.priceView;
			if (textView != null) {
				textView.setTextColor(color);
			}
		}

		// The price text is set to promoPrice even when no context was found above.
		textView = viewHolder.priceView;
		if (textView != null) {
			textView.setText(promoPrice);
		}

		checkIcon = viewHolder.checkIcon;
		if (checkIcon != null) {
			checkIcon.setImageResource(R.drawable.ic_best_offer_green);
		}

	}

	public final void setSelectedPosition(int position) {
		// Setting the same index does nothing. Otherwise the index is stored and the list is
		// redrawn for each side that is a real position. For example, moving from 2 to -1 redraws
		// once, while moving from 0 to 2 calls notifyDataSetChanged twice.
		if (this.selectedIndex != position) {
			int prevIndex = this.selectedIndex;
			this.selectedIndex = position;
			if (prevIndex != -1) {
				this.notifyDataSetChanged();
			}

			if (this.selectedIndex != -1) {
				this.notifyDataSetChanged();
			}
		}

	}

	@Override
	public boolean isSelectable() {
		return false;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.item_sku_card;
	}

	public SkuListAdapter(@NotNull MediaType screenType, @NotNull AnalyticsHelper eventTrackingManager) {
		// The base adapter starts with no list; items arrive through setItems.
		super((List)null, false);
		this.screenType = screenType;
		this.eventTrackingManager = eventTrackingManager;
		this.selectedIndex = -1;
	}

	/**
	 * The onboarding and settings stores' list, made without arguments: its clicks are logged as
	 * first-open store clicks, through the app's analytics.
	 */
	public SkuListAdapter() {
		this(MediaType.First, AnalyticsHelper.instance);
	}

	public static final class SkuViewHolder extends BaseViewHolder {

		public final AppCompatTextView titleView;

		public final ViewGroup cardContainer;

		public final AppCompatTextView priceView;

		public final AppCompatTextView subtitleView;

		public final AppCompatTextView trialView;

		public final ViewGroup checkContainer;

		public final AppCompatTextView introView;

		public final AppCompatImageView checkIcon;

		public final Group promoGroup;

		public SkuViewHolder(@NotNull View itemView) {
			super(itemView);
			// Each lookup is type-checked, so a missing id or a view of another class leaves that
			// field null instead of throwing. Field names differ from their ids: priceView reads
			// descriptionTextView, and introView reads priceTextView.
			View found = itemView.findViewById(R.id.skuNameTextView);
			this.titleView = found instanceof AppCompatTextView ? (AppCompatTextView)found : null;
			found = itemView.findViewById(R.id.constrainView);
			this.cardContainer = found instanceof ViewGroup ? (ViewGroup)found : null;
			found = itemView.findViewById(R.id.descriptionTextView);
			this.priceView = found instanceof AppCompatTextView ? (AppCompatTextView)found : null;
			found = itemView.findViewById(R.id.skuNameTrialTextView);
			this.subtitleView = found instanceof AppCompatTextView ? (AppCompatTextView)found : null;
			found = itemView.findViewById(R.id.txtDescriptionTitle);
			this.trialView = found instanceof AppCompatTextView ? (AppCompatTextView)found : null;
			found = itemView.findViewById(R.id.linearDescription);
			this.checkContainer = found instanceof ViewGroup ? (ViewGroup)found : null;
			found = itemView.findViewById(R.id.priceTextView);
			this.introView = found instanceof AppCompatTextView ? (AppCompatTextView)found : null;
			found = itemView.findViewById(R.id.checkBox);
			if (found instanceof AppCompatCheckBox) {
				AppCompatCheckBox checkBox = (AppCompatCheckBox)found;
			}
			found = itemView.findViewById(R.id.imgBestOffer);
			this.checkIcon = found instanceof AppCompatImageView ? (AppCompatImageView)found : null;
			found = itemView.findViewById(R.id.grTrial);
			this.promoGroup = found instanceof Group ? (Group)found : null;
		}
	}
}
