package client

/**
 * Marks the screens (activities, fragments, dialogs) the fragment-manager helpers accept.
 */
interface ClientInfo
