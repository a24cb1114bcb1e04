package teldeza

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.home.preferences.PreferencesFragment

/** One entry of the settings list: its id tells which page it opens. */
data class SettingsItem(val id: Int, @DrawableRes val icon: Int, val title: String, val description: String)

/** The settings list (preference_item rows); a tap hands the entry to onClick. */
class PreferenceAdapter(appExecutors: AppExecutors, private val onClick: (SettingsItem) -> Unit) :
    BaseListAdapter<SettingsItem, PreferenceItemBinding>(appExecutors, object : DiffUtil.ItemCallback<SettingsItem>() {
        override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem) = oldItem == newItem
    }) {
    override fun onCreateBinding(parent: ViewGroup): PreferenceItemBinding {
        val binding = PreferenceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener { binding.item?.let(onClick) }
        return binding
    }

    override fun bind(binding: PreferenceItemBinding, item: SettingsItem) = binding.setItem(item)
}

/**
 * Opens the page of a settings entry in the settings section: 0 bridges, 1 notification settings,
 * 2 quick tiles, 3 products, 4 advanced settings; the translation entry (5) opens its page in the browser.
 */
class PreferenceItemClickListener(private val fragment: PreferencesFragment) : (SettingsItem) -> Unit {
    override fun invoke(item: SettingsItem) {
        val destination = when (item.id) {
            0 -> R.id.navigation_bridges
            1 -> R.id.navigation_notification_settings
            2 -> R.id.navigation_quick_tiles
            3 -> R.id.navigation_products
            4 -> R.id.navigation_advanced_settings
            5 -> return fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.translate_url))))
            else -> return
        }
        fragment.findNavController().navigate(destination)
    }
}
