/*
 * Builds a DelegateAdapter for ListItem lists from the given delegates and diffs them with
 * ItemDiffCallback.
 */
package app.account.adapter

import items.ListItem
import delegates.AdapterDelegate
import delegates.DelegateAdapter

class MixedItemAdapter(vararg delegates: AdapterDelegate<List<ListItem>>) :
    DelegateAdapter<ListItem>(
        ItemDiffCallback,
        *delegates
    )
