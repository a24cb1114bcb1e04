/*
 * Only afterTextChanged acts: it reads the current group from the fragment's view model and sets
 * that group's name in place.
 */
package teldeza;

import kotlin.reflect.KProperty;
import android.text.Editable;
import android.text.TextWatcher;

import app.fenlalia.editgroup.EditGroupFragment;

/**
 * Updates the name of the edited group whenever the text of the name input changes.
 */
public	final	class	EditGroupTextWatcher	implements	TextWatcher	{

public	final	EditGroupFragment	fragment;

@Override
public	void	afterTextChanged(Editable	s)	{
 EditGroupFragment	fragment	=	this.fragment;
 HueGroup2	group	=	fragment.getViewModel().getGroup().getValue();
 // Any edit made while the view model holds no group is dropped.
 if	(group	!=	null)	{
   // A null Editable sets the name to null.
   group.name	=	s	!=	null	?	s.toString()	:	null;
 }
}

@Override
public	void	beforeTextChanged(CharSequence	aCharSequenceNullable,	int	input,	int	input1,	int	input2)	{}

@Override
public	void	onTextChanged(CharSequence	aCharSequenceNullable,	int	input,	int	input1,	int	input2)	{}

public	EditGroupTextWatcher(EditGroupFragment	fragment)	{
 this.fragment	=	fragment;
}
}
