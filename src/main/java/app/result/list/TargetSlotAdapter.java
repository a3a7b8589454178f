package app.result.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welranix.sikderithub.Model.MainTargetClass;
import com.welranix.sikderithub.Model.TargetNumber;

import java.util.ArrayList;

/**
 * Lists the slots of one day. Each slot gets a coloured title and card, plus a nested list of its
 * numbers.
 */
public final class TargetSlotAdapter extends RecyclerView.Adapter {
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
		// Only slots 1 and 2 get their own label and colour. Every other value, including 0, gets
		// the night style.
		if (slot == 1) {
			slotViewHolder.title.setText("সকাল-Morning");
			TextView title = slotViewHolder.title;
			title.setBackgroundResource(2131034850);
			// -1 is the ARGB int 0xFFFFFFFF, so the title text is white.
			title.setTextColor(-1);
			slotViewHolder.card.setBackgroundTintList(ContextCompat.getColorStateList(activity, 2131034850));
		} else if (slot == 2) {
			slotViewHolder.title.setText(" দুপুর - Day ");
			TextView title = slotViewHolder.title;
			title.setBackgroundResource(2131034180);
			title.setTextColor(-1);
			slotViewHolder.card.setBackgroundTintList(ContextCompat.getColorStateList(activity, 2131034180));
		} else {
			slotViewHolder.title.setText(" রাত - Night ");
			TextView title = slotViewHolder.title;
			title.setBackgroundResource(2131034906);
			title.setTextColor(-1);
			slotViewHolder.card.setBackgroundTintList(ContextCompat.getColorStateList(activity, 2131034906));
		}

		// A recycled row may hold the empty-slot layout of an earlier bind: drop it and show the
		// card again.
		View oldEmptySlot = slotViewHolder.itemView.findViewById(2131231158);
		if (oldEmptySlot != null) ((ViewGroup) slotViewHolder.itemView).removeView((View) oldEmptySlot.getParent());
		slotViewHolder.card.setVisibility(View.VISIBLE);

		// A null item list switches the row to the empty-slot layout. An empty but non-null list
		// still gets a nested adapter.
		if (((MainTargetClass) this.slots.get(i)).getItem() != null) {
			slotViewHolder.list.setLayoutManager(new LinearLayoutManager(activity));
			ArrayList<TargetNumber> items = ((MainTargetClass) this.slots.get(i)).getItem();

			MiddleNumberAdapter adapter=new MiddleNumberAdapter();
			adapter.activity=activity;
			adapter.items=items;
			slotViewHolder.list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}else {
			// No numbers for this slot: show the empty-slot layout instead of the card
			View cardView=slotViewHolder.itemView;
			LayoutInflater in= LayoutInflater.from(cardView.getContext());
			// The row's root view must be a ViewGroup so the empty layout can be appended to it.
			// The card is hidden, not removed.
			ViewGroup conView=(ViewGroup)cardView;
			View outView=in.inflate(2131427466,conView,false);
			conView.addView(outView);
			slotViewHolder.card.setVisibility(View.GONE);
			// The badge takes the slot's colour, as the card title does.
			if(slot==1){
				outView.findViewById(2131231158).setBackgroundTintList(ContextCompat.getColorStateList(activity, 2131034850));
			}
			else if(slot==2){
				outView.findViewById(2131231158).setBackgroundTintList(ContextCompat.getColorStateList(activity, 2131034180));
			}
			else{
				outView.findViewById(2131231158).setBackgroundTintList(ContextCompat.getColorStateList(activity, 2131034906));
			}
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(this.activity.getApplicationContext())
				.inflate(2131427413, parent, false);
		SlotViewHolder holder = new SlotViewHolder(view);
		holder.title = (TextView) view.findViewById(2131231399);
		holder.list = (RecyclerView) view.findViewById(2131230886);
		LinearLayout linearLayout = (LinearLayout) view.findViewById(2131231031);
		holder.card = (CardView) view.findViewById(2131231063);
		return holder;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	/**
	 * slots is stored as given. It must be non-null before the adapter is counted.
	 */
	public TargetSlotAdapter(AppCompatActivity activity, ArrayList slots) {
		super();
		this.activity = activity;
		this.slots = slots;
	}

}
