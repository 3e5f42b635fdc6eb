package app.ui.fragment

import androidx.fragment.app.Fragment

// Default factory: the tag is taken as the fragment's class name and instantiated by reflection
val DEFAULT_FACTORY: (fragmentName: String) -> Fragment =
        { Class.forName(it).getConstructor().newInstance() as Fragment }
