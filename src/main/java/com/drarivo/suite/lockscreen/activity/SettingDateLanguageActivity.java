/*
 * Builds the list of languages offered for the date display and marks the saved choice. initData
 * walks every locale the JVM offers and keeps the first locale of each language that is not
 * English, not the device default language, and whose full locale string is in the
 * date_language_locals array; these are sorted. It then places the device default language (unless
 * English), English, and a "use system setting" entry in front, each marked selected when its key
 * equals the saved value, with selectedModel pointing to the selected one. initViews shows the
 * list and bindListeners hands clicks to LanguageItemClickListener.
 */
package com.drarivo.suite.lockscreen.activity;

import android.view.View;
import android.widget.ListView;

import com.drarivo.suite.lockscreen.adapter.LanguageAdapter;
import com.drarivo.suite.lockscreen.model.ListEntry;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.garvinex.suite.utils.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SettingDateLanguageActivity extends BaseActionBarActivity {

    private ListView listView;
    LanguageAdapter adapter;
    /**
     * A LinkedList so the fixed entries can be pushed to the front with addFirst after sorting.
     */
    private LinkedList<ListEntry> languageModels;
    private List<String> localeCodes;
    /**
     * Language codes already listed, so a language with several matching locales, such as fr_FR
     * and fr_CA, gets only the first one in getAvailableLocales order.
     */
    private List<String> addedLanguages = new ArrayList<String>();
    ListEntry selectedModel;
    Executor executor = Executors.newSingleThreadExecutor();

    @Override
    protected void initData() {
        String curLocal = SettingsHelper.getDateLanguageLocal();
        localeCodes = Arrays.asList(getResources().getStringArray(
                R.array.date_language_locals));
        languageModels = new LinkedList<ListEntry>();

        Locale[] locales = Locale.getAvailableLocales();

        for (int i = 0; i < locales.length; i++) {
            // The array is matched against Locale.toString, the full form such as "fr_FR", while
            // the other checks use the language code alone, such as "fr".
            if (!addedLanguages.contains(locales[i].getLanguage())
                    && !locales[i].getLanguage().equals("en")
                    && !locales[i].getLanguage().equals(
                            Locale.getDefault().getLanguage())
                    && localeCodes.contains(locales[i].toString())) {
                addedLanguages.add(locales[i].getLanguage());
                Logger.debug("Language",
                        locales[i]
                                + "-->locales[i].getDisplayName(locales[i]) = "
                                + locales[i].getDisplayName(locales[i])
                                + "   locales[i].getLanguage()="
                                + locales[i].getLanguage());
                String name = locales[i].getDisplayName(locales[i]);
                // Display names in some languages start in lower case, such as "français", which
                // becomes "Français" here.
                name = name.substring(0, 1).toUpperCase() + name.substring(1);
                ListEntry languageModel = new ListEntry();
                languageModel.setName(name);
                // The key is the full locale string, the same form that is compared with the saved
                // value below.
                languageModel.setSortKey(locales[i].toString());
                languageModel.setSelected(languageModel.getSortKey().equals(
                        curLocal));
                if (languageModel.isSelected()) {
                    selectedModel = languageModel;
                }
                languageModels.add(languageModel);
                // Re-sorts by ListEntry's natural order after each add, so the list is sorted when
                // the loop ends.
                Collections.sort(languageModels);
            }
        }

        if (!Locale.getDefault().getLanguage().equals("en")) {
            ListEntry localLangaugeModel = new ListEntry();
            localLangaugeModel.setName(Locale.getDefault().getDisplayName());
            // This entry's key is the language code alone, such as "de", not a full locale string,
            // so only a saved value of exactly that code selects it.
            localLangaugeModel.setSortKey(Locale.getDefault().getLanguage());
            Logger.info("localLangaugeModel.getLocale() = "
                    + localLangaugeModel.getSortKey());
            localLangaugeModel.setSelected(localLangaugeModel.getSortKey()
                    .equals(curLocal));
            if (localLangaugeModel.isSelected()) {
                selectedModel = localLangaugeModel;
            }
            languageModels.addFirst(localLangaugeModel);
        }

        ListEntry engLanguageModel = new ListEntry();
        engLanguageModel.setName("English");
        engLanguageModel.setSortKey("en");
        engLanguageModel.setSelected(engLanguageModel.getSortKey().equals(
                curLocal));
        if (engLanguageModel.isSelected()) {
            selectedModel = engLanguageModel;
        }
        // Each addFirst pushes the earlier entries down, so after the last one the order is system
        // setting, English, device language, then the sorted locales.
        languageModels.addFirst(engLanguageModel);

        Logger.info("Locale.getDefault().toString() = "
                + Locale.getDefault().getLanguage() + "   curLocal = "
                + curLocal);
        ListEntry systemDefaultLanguageModel = new ListEntry();
        systemDefaultLanguageModel.setName(getString(R.string.use_system_setting));
        systemDefaultLanguageModel.setSortKey("");
        systemDefaultLanguageModel.setSelected(systemDefaultLanguageModel
                .getSortKey().equals(curLocal));
        if (systemDefaultLanguageModel.isSelected()) {
            selectedModel = systemDefaultLanguageModel;
        }
        languageModels.addFirst(systemDefaultLanguageModel);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.setting_date_language_activity);
        setTitleRes(R.string.date_language);
        setShadowVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.list_date_language);
        adapter = new LanguageAdapter(this, languageModels);
        listView.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {
        listView.setOnItemClickListener(new LanguageItemClickListener(this));
    }
}
