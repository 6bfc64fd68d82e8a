/*
 * Declares no members of its own beyond those of PublisherBase.
 */
package app.publish

public interface FlowPublisher : PublisherBase
