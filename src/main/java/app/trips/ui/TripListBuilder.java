/*
 * Content block for a LazyColumn of trips. It builds two index-based mappers and a composable item
 * body over the same trip list, wraps them in one LazyInterval and registers that interval with
 * the list scope. The states for selected ids, selection mode and the single trip to delete are
 * handed to each item's content.
 */
package app.trips.ui;

import androidx.compose.runtime.MutableState;

import java.text.SimpleDateFormat;
import java.util.List;

import app.dialog.IndexedItemMapper;
import app.trip.MiscLambda;

import list.LazyScope;
import list.LazyContent;
import list.LazyInterval;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class TripListBuilder implements Function1 {
    public final List trips;
    public final SimpleDateFormat dateFormat;
    public final boolean selectionEnabled;
    public final Function1 itemFilter;
    public final MutableState selectedTripIds;
    public final MutableState isSelectionMode;
    public final MutableState tripToDeleteSingle;

    public TripListBuilder(List trips, SimpleDateFormat dateFormat, boolean selectionEnabled, Function1 itemFilter, MutableState selectedTripIds, MutableState isSelectionMode, MutableState tripToDeleteSingle) {
        this.trips = trips;
        this.dateFormat = dateFormat;
        this.selectionEnabled = selectionEnabled;
        this.itemFilter = itemFilter;
        this.selectedTripIds = selectedTripIds;
        this.isSelectionMode = isSelectionMode;
        this.tripToDeleteSingle = tripToDeleteSingle;
    }

    @Override
    public Object invoke(Object object) {
        LazyScope lazyScope = (LazyScope) object;
        SimpleDateFormat dateFormat = this.dateFormat;
        // These checks throw as soon as any captured value or the scope is null, before any list
        // structure is built.
        Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
        MutableState selectedIds = this.selectedTripIds;
        Intrinsics.checkNotNullParameter(selectedIds, "$selectedTripIds$delegate");
        MutableState selectionMode = this.isSelectionMode;
        Intrinsics.checkNotNullParameter(selectionMode, "$isSelectionMode$delegate");
        MutableState deleteTarget = this.tripToDeleteSingle;
        Intrinsics.checkNotNullParameter(deleteTarget, "$tripToDeleteSingle$delegate");
        Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");

        List items = trips;
        MiscLambda keyLambda = new MiscLambda(18);
        int size = items.size();
        NullResultFunction nullfunc = NullResultFunction.INSTANCE;

        // Both mappers read from the same list that the item content gets, so they index the same
        // trips.
        IndexedItemMapper indexedItemMapper1 = new IndexedItemMapper(keyLambda, items, 3);
        IndexedItemMapper indexedItemMapper2 = new IndexedItemMapper(nullfunc, items, 4);


        TripListItemContent contentItem = new TripListItemContent(
                items, dateFormat, selectionEnabled, itemFilter,
                selectedIds, selectionMode, deleteTarget
        );
        int groupKey = -632812321;
        // The item body is wrapped in a ComposableLambdaImpl with a fixed group key and marked as
        // tracked.
        Function4 itemContent = new ComposableLambdaImpl(groupKey, true, contentItem);

        // The cast requires the scope passed in to be a LazyContent, and any other LazyScope
        // implementation throws ClassCastException.
        LazyContent contentScope = (LazyContent) lazyScope;
        LazyInterval lazyItemsScope = new LazyInterval(indexedItemMapper1, indexedItemMapper2, itemContent);

        // The interval is added with the trip count as its size, so an empty list registers an
        // interval of size 0.
        contentScope.intervals.add(size, lazyItemsScope);
        return Unit.INSTANCE;
    }
}
