package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScopedDelegate extends RecyclerView.ViewHolder {
	public final androidx.viewbinding.ViewBinding binding;

	public ScopedDelegate(androidx.viewbinding.ViewBinding binding) {
		// The superclass gets the root view before this field is assigned.
		super(binding.getRoot());
		this.binding = binding;
	}
}
