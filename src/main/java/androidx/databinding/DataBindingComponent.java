package androidx.databinding;

/** Normally written by the data binding compiler; no module declares instance binding adapters. */
public interface DataBindingComponent {
}
