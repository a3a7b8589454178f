/*
 * Shows a day's slots as cards, each titled and coloured by its slot number, with its numbers
 * listed in a nested MiddleNumberAdapter. When a slot has no item list, onBindViewHolder hides the
 * card and adds an empty-slot layout to the row instead. The next bind of that recycled row
 * removes that layout again. The row's root view must be a ViewGroup, since the empty layout is
 * added to it and removed from it directly.
 */
package app.result.list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welranix.sikderithub.Model.MainTargetClass;
import com.welranix.sikderithub.Model.TargetNumber;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

public final class TargetSlotAdapter extends RecyclerView.Adapter {
	/**
	 * Entries are cast to MainTargetClass: getSlot picks the title and colour, and getItem the
	 * numbers.
	 */
	public final ArrayList slots;

	public final class SlotViewHolder extends RecyclerView.ViewHolder {
		public TextView title;
		public RecyclerView list;
		public CardView card;

		public SlotViewHolder(View view) {
			super(view);
		}
	}


	public final AppCompatActivity activity;

	@Override
	public int getItemCount() {
		return slots.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		SlotViewHolder slotViewHolder = (SlotViewHolder) holder;

		int slot = ((MainTargetClass) slots.get(i)).getSlot();
		AppCompatActivity activity = this.activity;
		// Slot 1 is morning and slot 2 is day; any other value, such as 0 or 4, falls to the night
		// title and colour.
		if (slot == 1) {
			slotViewHolder.title.setText("সকাল-Morning");
			TextView title = slotViewHolder.title;
			title.setBackgroundResource(R.color.slot_morning);
			title.setTextColor(Color.WHITE);
			slotViewHolder.card.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.slot_morning));
		} else if (slot == 2) {
			slotViewHolder.title.setText(" দুপুর - Day ");
			TextView title = slotViewHolder.title;
			title.setBackgroundResource(R.color.slot_day);
			title.setTextColor(Color.WHITE);
			slotViewHolder.card.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.slot_day));
		} else {
			slotViewHolder.title.setText(" রাত - Night ");
			TextView title = slotViewHolder.title;
			title.setBackgroundResource(R.color.slot_night);
			title.setTextColor(Color.WHITE);
			slotViewHolder.card.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.slot_night));
		}

		// A recycled row may hold the empty-slot layout of an earlier bind: drop it and show the
		// card again.
		View oldEmptySlot = slotViewHolder.itemView.findViewById(R.id.emptySlotBadge);
		// This removal relies on the badge's direct parent being the view that was added to
		// itemView below.
		if (oldEmptySlot != null) ((ViewGroup) slotViewHolder.itemView).removeView((View) oldEmptySlot.getParent());
		slotViewHolder.card.setVisibility(View.VISIBLE);

		// A non-null but empty list still shows the card, with a nested list of zero rows.
		if (((MainTargetClass) this.slots.get(i)).getItem() != null) {
			slotViewHolder.list.setLayoutManager(new LinearLayoutManager(activity));
			ArrayList<TargetNumber> items = ((MainTargetClass) this.slots.get(i)).getItem();

			// A new MiddleNumberAdapter per bind; activity and items are set before it is
			// attached, because its getItemCount reads items.
			MiddleNumberAdapter adapter=new MiddleNumberAdapter();
			adapter.activity=activity;
			adapter.items=items;
			slotViewHolder.list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}else {
			// No numbers for this slot: show the empty-slot layout instead of the card
			View cardView=slotViewHolder.itemView;
			LayoutInflater in= LayoutInflater.from(cardView.getContext());
			ViewGroup conView=(ViewGroup)cardView;
			// Inflating with the row as parent but attachToRoot false gives the layout the row's
			// layout params; addView then attaches it.
			View outView=in.inflate(R.layout.item_empty_slot,conView,false);
			conView.addView(outView);
			slotViewHolder.card.setVisibility(View.GONE);
			// The badge takes the slot's colour, as the card title does.
			if(slot==1){
				outView.findViewById(R.id.emptySlotBadge).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.slot_morning));
			}
			else if(slot==2){
				outView.findViewById(R.id.emptySlotBadge).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.slot_day));
			}
			else{
				outView.findViewById(R.id.emptySlotBadge).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.slot_night));
			}
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Views are looked up once here and cached in the holder for every later bind.
		View view = LayoutInflater.from(this.activity.getApplicationContext())
				.inflate(R.layout.item_target_slot, parent, false);
		SlotViewHolder holder = new SlotViewHolder(view);
		holder.title = view.findViewById(R.id.slotTitle);
		holder.list = view.findViewById(R.id.slotNumberList);
		holder.card = view.findViewById(R.id.slotCard);
		return holder;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public TargetSlotAdapter(AppCompatActivity activity, ArrayList slots) {
		super();
		this.activity = activity;
		this.slots = slots;
	}

}
