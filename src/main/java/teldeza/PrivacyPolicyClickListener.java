/*
 * When its preference is clicked, opens the privacy policy URL from string resources through a
 * Custom Tabs VIEW intent with a toolbar colour, then reports the click as handled.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.fenlalia.advancedSettings.SettingsPreferenceFragment;

public	final	class	PrivacyPolicyClickListener	implements	Preference.OnPreferenceClickListener	{

public	final	SettingsPreferenceFragment	fragment;

@Override
public	final	boolean	onPreferenceClick(Preference	it)	{
  Fragment	fragment	=	this.fragment;
  Intrinsics.checkNotNullParameter(fragment,	"this$0");
  Intent	intent	=	new	Intent("android.intent.action.VIEW");
  // OR-ing with 0xff000000 forces full opacity; for example, 0x00123456 becomes 0xFF123456.
  Integer	toolbarColor	=	ContextCompat.getColor(fragment.requireContext(),	R.color.reply_orange_200)	|	0xff000000;
  // A null session binder marks the intent as a custom tab request without a session. The hasExtra
  // check keeps any session that is already present.
  if	(!intent.hasExtra("android.support.customtabs.extra.SESSION"))	{
    Bundle	bn	=	new	Bundle();
    bn.putBinder("android.support.customtabs.extra.SESSION",	null);
    intent.putExtras(bn);
  }
  intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",	true);
  Bundle	bundle	=	new	Bundle();
  // toolbarColor is boxed from an int, so this branch is always taken.
  if	(toolbarColor	!=	null)	{
    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR",	toolbarColor);
  }
  // putExtras merges this bundle into the existing extras, so the session and instant-apps entries
  // are kept.
  intent.putExtras(bundle);
  Context	context	=	fragment.requireContext();
  String	str	=	fragment.getString(R.string.privacy_policy_url);
  Intrinsics.checkNotNullExpressionValue(str,	"getString(R.string.privacy_policy_url)");
  Uri	parse	=	Uri.parse(str);
  Intrinsics.checkNotNullExpressionValue(parse,	"Uri.parse(this)");
  intent.setData(parse);
  context.startActivity(intent,	null);
  // Returning true tells the preference framework the click was consumed.
  return	true;
}

public	PrivacyPolicyClickListener(SettingsPreferenceFragment	fragment)	{
  this.fragment	=	fragment;
}
}
